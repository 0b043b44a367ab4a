package app.overscroll;

/**
 * Stand-in for Compose foundation's internal AndroidEdgeEffectOverscrollEffect: its edge
 * effects, container size (a packed Size) and the pulls over packed deltas.
 */
public abstract class EdgeOverscroll {
    public EdgeEffects edgeEffects;
    public long containerSize;
    public boolean edgesReset;

    public abstract float pullLeft(long delta);

    public abstract float pullRight(long delta);

    public abstract float pullTop(long delta);

    public abstract float pullBottom(long delta);

    public abstract void invalidate();

    public abstract void releaseEdges();
}
