package r0;

import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.node.Composer;
import kotlin.jvm.functions.Function2;

/** Updater.set and updateChangedFlags, as the lowered code calls them. */
public final class b_2 {
    private b_2() {
    }

    /** Updater.set: applies block to the node when the value is new. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void v(Object value, Composer composer, Function2 block) {
        androidx.compose.runtime.Composer real = composer.real;
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, block);
        }
    }

    public static int x(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
