package o2;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion. */
public final class k_2 {
    public static final FontWeight g = FontWeight.Companion.getMedium();
    public static final FontWeight h = FontWeight.Companion.getSemiBold();
    public static final FontWeight i = FontWeight.Companion.getBold();

    private k_2() {
    }
}
