package z;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

import compose.node.Composer;

/** Spacer. */
public final class c1_2 {
    private c1_2() {
    }

    public static void b(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer.real, 0);
    }
}
