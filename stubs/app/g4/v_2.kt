package g4

/** Stand-in for an animation's lowered suspend block (internal) DispatchLambda case 23 launches. */
class v_2(@JvmField val transition: Any?, @JvmField val continuation: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
