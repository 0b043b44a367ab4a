package v1

import kotlin.coroutines.Continuation

/** Stand-in for the pointer input node (library internal) whose handler t q1_2 kind 22 runs. */
class w(@JvmField val t: PointerInputEventHandler)

/** Stand-in for Compose ui's PointerInputEventHandler (not in this Compose version), in lowered form. */
interface PointerInputEventHandler {
    fun invoke(scope: w, continuation: Continuation<*>): Any?
}
