package r0;

import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.node.Composer;
import kotlin.jvm.functions.Function2;

/** Updater.set and updateChangedFlags, as the lowered code calls them; an instance is Updater(composer). */
public final class b_2<T> {
    private final Composer composer;

    public b_2(Composer composer) {
        this.composer = composer;
    }

    /** Updater(composer).set(value, block). */
    @SuppressWarnings("rawtypes")
    public void set(Object value, Function2 block) {
        v(value, composer, block);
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
