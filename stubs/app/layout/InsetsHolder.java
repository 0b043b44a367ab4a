package layout;

import java.util.WeakHashMap;

/** Stand-in for the window insets holder's per-view cache (WindowInsetsHolder's map), read and not used. */
public final class InsetsHolder {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();

    private InsetsHolder() {
    }
}
