package modifier;

import androidx.compose.ui.Modifier;

/** Modifier (the companion, the empty modifier), under the name some lowered files read it by. */
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
