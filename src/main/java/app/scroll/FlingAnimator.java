/*
 * Adapts a ScrollState and its ScrollConsumer into a ScrollScope for flings. Each scrollBy turns a
 * one-axis value into a packed offset, lets the consumer consume it as source 2, and maps the
 * consumed offset back to the same axis with the state's reversal applied.
 */
package app.scroll;

import androidx.compose.foundation.gestures.ScrollScope;

import app.overscroll.FlingCancellationException;

public final class FlingAnimator implements ScrollScope {

    public final ScrollState state;
    public final ScrollConsumer scrollState;

    public FlingAnimator(ScrollState state, ScrollConsumer scrollConsumer) {
        this.state = state;
        this.scrollState = scrollConsumer;
    }

    @Override
    public final float scrollBy(float velocity) {
        ScrollState state = this.state;
        boolean active = (Boolean) state.isActive.invoke();
        // A nonzero step that arrives after the state stops being active ends the fling by
        // throwing. A zero step is let through.
        if (Math.abs(velocity) != 0.0F && !active) {
            throw new FlingCancellationException("The fling animation was cancelled", 0);
        }
        long delta = state.reverseOffsetIfNeeded(state.axisOffset(velocity));
        long consumed = scrollState.consumeScroll(2, delta);
        return state.reverseValueIfNeeded(state.axisValue(consumed));
    }
}
