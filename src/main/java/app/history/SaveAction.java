/*
 * Shows a confirmation message in the given snackbar host through the view model's showMessage.
 * Kinds 0 and 1 show "Preferences updated"; any other kind shows "Saved to gallery", so kind 2
 * and, for example, kind 7 behave alike.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SnackbarHostState;

public final class SaveAction implements Function0<Unit> {
    public final int kind;
    public final HistoryViewModel saver;
    public final SnackbarHostState target;

    public SaveAction(HistoryViewModel historyModel, SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.saver = historyModel;
        this.target = snackbarHostState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.saver.showMessage(this.target, "Preferences updated");
                return Unit.INSTANCE;
            case 1:
                this.saver.showMessage(this.target, "Preferences updated");
                return Unit.INSTANCE;
            default:
                this.saver.showMessage(this.target, "Saved to gallery");
                return Unit.INSTANCE;
        }
    }
}
