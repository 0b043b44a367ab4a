package app.scroll;

import app.cell.StateCell;
import app.state.ObservableValue;
import kotlin.jvm.functions.Function1;

public final class ScrollValueAdapter implements ScrollDeltaHandler {

    public final StateCell state;

    public ScrollValueAdapter(StateCell state) {
        this.state = state;
    }

    @Override
    public final float scrollBy(float delta) {
        // NaN returns 0 without calling onDelta or touching the flags.
        if (Float.isNaN(delta)) return 0.0f;

        StateCell state = this.state;
        float actualDelta = ((Number) ((Function1) state.onDelta).invoke(delta)).floatValue();
        ((ObservableValue) state.scrolledForward).setValue(actualDelta > 0);
        ((ObservableValue) state.scrolledBackward).setValue(actualDelta < 0);
        return actualDelta;
    }
}
