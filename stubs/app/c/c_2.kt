package c

/** Stand-in for the lambda (internal, kind 5) DispatchLambdaAlt kind 1 returns over the node. */
class c_2(@JvmField val node: Any?, private val kind: Int)
