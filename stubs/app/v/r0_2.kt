package v

import kotlin.coroutines.Continuation

/** Stand-in for foundation's node (library internal) whose suspend step d q1_2 kind 21 runs (lowered form). */
class r0_2 {
    fun d(continuation: Continuation<*>): Any? = Unit
}
