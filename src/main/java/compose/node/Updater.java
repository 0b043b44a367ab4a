package compose.node;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose runtime's Updater as the lowered code uses it: Updater(composer).set(value, block), or
 * the static set; and updateChangedFlags (internal to the runtime), which ComposeHelpers hands on.
 */
public final class Updater<T> {
    private final Composer composer;

    public Updater(Composer composer) {
        this.composer = composer;
    }

    /** Updater(composer).set(value, block). */
    @SuppressWarnings("rawtypes")
    public void set(Object value, Function2 block) {
        set(value, composer, block);
    }

    /** Updater.set: applies block to the node when the value is new. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Object value, Composer composer, Function2 block) {
        androidx.compose.runtime.Composer real = composer.real;
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, block);
        }
    }

    /**
     * The write that set makes once the value is new, for a caller that made the check itself (an
     * inline layout node's compositeKeyHash): remembers value and applies block to the node with
     * applied.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void write(int value, Composer composer, int applied, Function2 block) {
        composer.real.updateRememberedValue(value);
        composer.real.apply(applied, block);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
