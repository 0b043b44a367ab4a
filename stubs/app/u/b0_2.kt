package u

/** Stand-in for a Compose foundation node (internal) whose M callback ServiceFactory kind 1 runs. */
class b0_2 {
    @JvmField
    var M: (() -> Unit)? = null
}
