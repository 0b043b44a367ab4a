package v1

import kotlin.coroutines.Continuation

/**
 * Stand-in for Compose's PointerEventHandlerCoroutine (internal to the pointer-input node): f is
 * the continuation waiting for the next pointer event, which withTimeout fails.
 */
class v_2 {
    @JvmField
    var f: Continuation<Any?>? = null
}
