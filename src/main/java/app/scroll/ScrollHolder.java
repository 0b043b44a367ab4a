/*
 * Pairs a replaceable decay spec with a motion duration scale, which the constructor always takes
 * from StatusFlow's default config.
 */
package app.scroll;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.MotionDurationScale;

public final class ScrollHolder {

    public final MotionDurationScale config;
    public DecayAnimationSpec scroller;

    public ScrollHolder(DecayAnimationSpec scroller) {
        MotionDurationScale defaultConfig = StatusFlow.DEFAULT_CONFIG;
        this.scroller = scroller;
        this.config = defaultConfig;
    }
}
