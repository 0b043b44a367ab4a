package u

/** Stand-in for a Compose foundation node (internal) that ServiceFactory kind 2 updates: C = the size read, D = its copy. */
class f1_2 {
    @JvmField
    var C: k_2? = null

    @JvmField
    var D: j_2? = null
}
