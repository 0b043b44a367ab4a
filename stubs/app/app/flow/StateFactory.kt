@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.internal.Symbol

/** Stand-in for the private slot markers of kotlinx's StateFlow.kt. */
object StateFactory {
    @JvmField
    val NONE: Any = Symbol("NONE")

    @JvmField
    val PENDING: Any = Symbol("PENDING")
}
