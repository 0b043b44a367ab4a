package o0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.node.LocalKey;

/** LocalTypography: the real local (internal to material3), and read as the lowered code reads it: as an {@link i6}. */
public final class j6_2 {
    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();

    public static final LocalKey a = new LocalKey() {
        @Override
        public Object read(Composer composer) {
            return new i6(composer.consume(LocalTypography));
        }
    };

    private j6_2() {
    }
}
