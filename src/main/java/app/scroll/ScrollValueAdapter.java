/*
 * ScrollScope that routes each scrollBy through the cell's onDelta function and records which
 * direction the delta it actually used went.
 */
package app.scroll;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.MutableState;

import app.cell.StateCell;
import kotlin.jvm.functions.Function1;

public final class ScrollValueAdapter implements ScrollScope {

    public final StateCell state;

    public ScrollValueAdapter(StateCell state) {
        this.state = state;
    }

    @Override
    public final float scrollBy(float delta) {
        // A NaN delta is consumed as zero before onDelta ever runs.
        if (Float.isNaN(delta)) return 0.0f;

        StateCell state = this.state;
        // Both direction flags are rewritten on every call, so a zero result clears both.
        float actualDelta = ((Number) ((Function1) state.onDelta).invoke(delta)).floatValue();
        ((MutableState) state.scrolledForward).setValue(actualDelta > 0);
        ((MutableState) state.scrolledBackward).setValue(actualDelta < 0);
        return actualDelta;
    }
}
