package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import material.SnackbarHostState;

public final class SaveAction implements Function0 {
    public final int kind;
    public final HistoryModel saver;
    public final SnackbarHostState target;

    public SaveAction(HistoryModel historyModel, SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.saver = historyModel;
        this.target = snackbarHostState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both show "Preferences updated"; every other kind shows "Saved to
        // gallery".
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
