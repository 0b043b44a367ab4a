/*
 * Zero-argument action with two behaviours chosen by kind. Kind 0 writes target, a
 * HistoryItemUiState, into the MutableState held in value. Any other kind calls the Function1 in
 * target with value as a StyleOption, so the roles of target and value swap between kinds.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.wallpaper.ui.StyleOption;

public final class ValueSetAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object value;

    public ValueSetAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.value).setValue((HistoryItemUiState) this.target);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((StyleOption) this.value);
                return Unit.INSTANCE;
        }
    }
}
