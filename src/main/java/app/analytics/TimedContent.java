/*
 * Draws one score row by passing the stored score, time and label to InsightsScreens.ScoreRow with
 * updateChangedFlags(1).
 */
package app.analytics;

import kotlin.jvm.functions.Function2;
import compose.node.Composer;
import compose.node.ComposeHelpers;

public final class TimedContent implements Function2 {
    public final int score;
    public final long time;
    public final String label;

    /**
     * The second argument i2 is discarded; only score, time and label are kept.
     */
    public TimedContent(int score, int i2, long time, String label) {
        this.score = score;
        this.time = time;
        this.label = label;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        InsightsScreens.ScoreRow(this.score, this.time, this.label, composer, ComposeHelpers.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
