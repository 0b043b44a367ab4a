/*
 * Lets lowered code provide and read a static composition local, with reads going through
 * LocalKey.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package compose.node

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

/** staticCompositionLocalOf(defaultFactory), read through the adapter's composer. */
class ChildSlot(defaultFactory: () -> Any?) : LocalKey {
    /**
     * Being static, a changed value recomposes the whole provided subtree.
     */
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

    fun provides(value: Any?): ProvidedValue<Any?> = local.provides(value)

    override fun read(composer: androidx.compose.runtime.Composer): Any? = composer.consume(local)
}
