package app.overscroll;

import android.content.Context;
import android.widget.EdgeEffect;

/** Stand-in for Compose foundation's internal GlowEdgeEffectCompat: releases only past a pulled distance. */
public class ReleasingEdgeEffect extends EdgeEffect {
    public float pulledDistance;
    public float releaseThreshold;

    public ReleasingEdgeEffect(Context context) {
        super(context);
    }
}
