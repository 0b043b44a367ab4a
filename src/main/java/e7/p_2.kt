package e7

/** Unit, as the lowered code reads it. */
object p_2 {
    @JvmField val a: Unit = Unit
}
