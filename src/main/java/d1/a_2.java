package d1;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import compose.node.Composer;

/** materializeModifier. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier c(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer.real, modifier);
    }
}
