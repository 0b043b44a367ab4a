package app.scroll;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.ScrollableState;

import app.overscroll.EdgeOverscroll;
import app.overscroll.ScrollTarget;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose foundation's internal ScrollingLogic, with the members the scroll copies
 * call: the scrolled state (behavior), its overscroll, the source of the scroll under way and the
 * axis helpers over packed offsets.
 */
public abstract class ScrollState {
    public int scrollSource;
    public EdgeOverscroll overscroll;
    public ScrollableState behavior;
    public ScrollScope scrollScope;
    public ScrollTarget scrollTarget;
    public Orientation orientation;
    public Function0 isActive;

    /** Scrolls scope by the packed delta from the given source; returns the packed amount consumed. */
    public abstract long performScroll(ScrollScope scope, long delta, int source);

    public abstract long reverseOffsetIfNeeded(long offset);

    public abstract float reverseValueIfNeeded(float value);

    /** The packed offset of value along the orientation's axis. */
    public abstract long axisOffset(float value);

    /** The component of the packed offset along the orientation's axis. */
    public abstract float axisValue(long offset);
}
