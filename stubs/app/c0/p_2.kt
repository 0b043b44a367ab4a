package c0

/** Stand-in for the lazy grid's line provider (internal): a = child constraints for a slot and span, f = its span provider. */
abstract class p_2 {
    @JvmField var f: Any? = null

    abstract fun a(slot: Int, span: Int): Long
}
