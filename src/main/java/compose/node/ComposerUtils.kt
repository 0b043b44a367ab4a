package compose.node

/** updateChangedFlags, under the names some lowered files call it by. */
object ComposerUtils {
    @JvmStatic
    fun changedFlags(flags: Int): Int = r0.b_2.x(flags)
}

object ComposerKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = r0.b_2.x(flags)
}

/** Composer.Empty, under the names some lowered files read it by. */
object ComposerKeys {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object EmptySlot {
    @JvmField val VALUE: Any = androidx.compose.runtime.Composer.Empty
}
