package app.overscroll;

import android.widget.EdgeEffect;

/** Stand-in for Compose foundation's internal EdgeEffectWrapper: the four edges, created on demand. */
public abstract class EdgeEffects {
    public EdgeEffect left;
    public EdgeEffect right;
    public EdgeEffect top;
    public EdgeEffect bottom;

    public abstract EdgeEffect getOrCreateLeft();

    public abstract EdgeEffect getOrCreateRight();

    public abstract EdgeEffect getOrCreateTop();

    public abstract EdgeEffect getOrCreateBottom();

    /** Whether the edge exists and is stretched. */
    public static boolean isStretched(EdgeEffect edge) {
        return edge != null && android.os.Build.VERSION.SDK_INT >= 31 && edge.getDistance() != 0.0F;
    }

    /** Whether the edge exists and is still drawing. */
    public static boolean isShowing(EdgeEffect edge) {
        return edge != null && !edge.isFinished();
    }
}
