package v

/** Stand-in for the node (internal) whose q ServiceFactory kind 5 returns. */
class f1_2 {
    @JvmField
    var q: Any? = null
}
