package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.node.LocalKey;

/**
 * LocalColorScheme: the real local (internal to material3), and {@link #colors}, which reads it as the
 * lowered code does: as {@link SchemeColors}.
 */
public final class ColorSchemeLocals {
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    public static final LocalKey colors = new LocalKey() {
        @Override
        public Object read(Composer composer) {
            return new SchemeColors(composer.consume(LocalColorScheme));
        }
    };

    private ColorSchemeLocals() {
    }
}
