package app.scroll;

import androidx.compose.foundation.gestures.Orientation;

/** Stand-in for the scrollable node settings that app.scroll.ActionRunner case 1 reads. */
public abstract class ChildSlot {
    public boolean reverseDirection;
    public Orientation orientation;
}
