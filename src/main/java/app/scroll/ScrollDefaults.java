package app.scroll;

import app.animation.Slot;
import app.animation.Slots;

/**
 * Shared defaults, created once when the class loads.
 */
public final class ScrollDefaults {

    public static final ScrollDefaults INSTANCE;
    public static final Slot FLING_SPEC;
    public static final HistoryItem SCROLL_HOLDER;

    static {
        ScrollDefaults object = new ScrollDefaults();
        INSTANCE = object;
        FLING_SPEC = Slots.createSlot(0.0F, 0.0F, null, 7);
        SCROLL_HOLDER = new HistoryItem();
    }
}
