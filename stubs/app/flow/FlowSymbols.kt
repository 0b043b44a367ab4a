@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

/** Stand-in for kotlinx's internal NULL surrogate, under the name the flow copies use. */
object FlowSymbols {
    @JvmField
    val NULL: Any = kotlinx.coroutines.flow.internal.NULL
}
