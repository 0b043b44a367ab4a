package d1;

import androidx.compose.ui.Modifier;

/** Modifier (the companion, the empty modifier). */
public final class m_2 {
    public static final Modifier a = Modifier.Companion;

    private m_2() {
    }
}
