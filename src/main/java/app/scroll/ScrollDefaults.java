/*
 * Shared scroll defaults, created once in the static block: a non-bouncy, medium-stiffness spring
 * for flings and one shared HistoryItem.
 */
package app.scroll;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

public final class ScrollDefaults {

    public static final ScrollDefaults INSTANCE;
    public static final SpringSpec FLING_SPEC;
    public static final HistoryItem SCROLL_HOLDER;

    static {
        ScrollDefaults object = new ScrollDefaults();
        INSTANCE = object;
        FLING_SPEC = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
        SCROLL_HOLDER = new HistoryItem();
    }
}
