package d1;

import androidx.compose.ui.Alignment;

/** Alignment.Companion. */
public final class c_2 {
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment f = Alignment.Companion.getTopEnd();
    public static final Alignment h = Alignment.Companion.getCenter();
    public static final Alignment j = Alignment.Companion.getTopCenter();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
    public static final Alignment.Horizontal q = Alignment.Companion.getCenterHorizontally();

    private c_2() {
    }
}
