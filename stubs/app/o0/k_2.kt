package o0

/** Stand-in for material3's merged animation block (library internal) that q1_2 kind 11 runs under the mutator. */
class k_2(state: l0_2.AnchoredState, offset: Float, velocity: Float, continuation: kotlin.coroutines.Continuation<*>?, kind: Int)
