/*
 * Exposes Compose's effect and state APIs as static calls that take a wrapper Composer. Each body
 * runs through ComposeHelpers, with read on composer.real or emit on the composer itself. The flow
 * overloads return State<Any?>. The second overload takes an initial value and an optional
 * context, where null means EmptyCoroutineContext.
 */
package r0

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import compose.node.ComposeHelpers
import compose.node.Composer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** rememberCoroutineScope, collectAsState and LaunchedEffect as the lowered code calls them. */
object EffectCalls {
    @JvmStatic
    fun rememberScope(composer: Composer): CoroutineScope = ComposeHelpers.read(composer.real) { rememberCoroutineScope() }

    /**
     * The unchecked cast only widens the element type; collectAsState starts from the StateFlow's
     * current value.
     */
    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Composer): State<Any?> =
        ComposeHelpers.read(composer.real) { (flow as StateFlow<Any?>).collectAsState() }

    @JvmStatic
    fun collect(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer): State<Any?> =
        ComposeHelpers.read(composer.real) { (flow as Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext) }

    /** LaunchedEffect(key, block); a block of two arguments besides its continuation gets the scope and null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(key: Any?, composer: Composer, block: Any) {
        // A Function3 is taken to be a suspend lambda of two parameters plus its continuation; its
        // result is dropped.
        val effect: suspend CoroutineScope.() -> Unit = if (block is Function3<*, *, *, *>) {
            { (block as suspend (Any?, Any?) -> Any?).invoke(this, null) }
        } else {
            block as suspend CoroutineScope.() -> Unit
        }
        // LaunchedEffect keeps one running effect per key; when the key changes, it cancels that
        // effect and starts it again.
        ComposeHelpers.emit(composer) { LaunchedEffect(key, effect) }
    }
}
