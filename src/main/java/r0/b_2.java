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

    /** rememberCoroutineScope() */
    public static kotlinx.coroutines.CoroutineScope l(Composer composer) {
        return EffectCalls.rememberScope(composer);
    }

    /** mutableStateOf(value) */
    public static androidx.compose.runtime.MutableState<Object> r(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** StateFlow.collectAsState() */
    public static androidx.compose.runtime.State<Object> k(kotlinx.coroutines.flow.StateFlow<?> flow, Composer composer) {
        return EffectCalls.collect(flow, composer);
    }

    /** Flow.collectAsState(initial, context); bit 1 of defaults: the context left out. */
    public static androidx.compose.runtime.State<Object> j(kotlinx.coroutines.flow.Flow<?> flow, Object initial,
            kotlin.coroutines.CoroutineContext context, Composer composer, int changed, int defaults) {
        return EffectCalls.collect(flow, initial, context, composer);
    }

    /** LaunchedEffect(key, block) */
    public static void f(Object key, Composer composer, Object block) {
        EffectCalls.launch(key, composer, block);
    }
}
