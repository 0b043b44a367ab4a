package app.cell;

/**
 * Stand-in for Compose foundation's internal DefaultScrollableState: the delta callback and the
 * two states that record the direction of the last scroll.
 */
public abstract class StateCell {
    public Object onDelta;
    public Object scrolledForward;
    public Object scrolledBackward;
}
