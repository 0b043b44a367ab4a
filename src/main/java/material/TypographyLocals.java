package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.node.LocalKey;

/**
 * LocalTypography: the real local (internal to material3), and {@link #styles}, which reads it as the
 * lowered code does: as {@link TypographyStyles}.
 */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();

    public static final LocalKey styles = new LocalKey() {
        @Override
        public Object read(Composer composer) {
            return new TypographyStyles(composer.consume(LocalTypography));
        }
    };

    private TypographyLocals() {
    }
}
