package o0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.node.LocalKey;

/** LocalColorScheme: the real local (internal to material3), and read as the lowered code reads it: as an {@link n0_2}. */
public final class o0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    public static final LocalKey a = new LocalKey() {
        @Override
        public Object read(Composer composer) {
            return new n0_2(composer.consume(LocalColorScheme));
        }
    };

    private o0_2() {
    }
}
