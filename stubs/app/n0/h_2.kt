package n0

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for merged suspend blocks (library internal) under one R8 name: the start-up root's
 * effect keyed on the activity (ScreenLambda kind 21) and the block q1_2 kind 20 runs in a
 * coroutineScope over a channel. What they do is not known from their callers; they do nothing.
 */
class h_2 private constructor(private val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(kind: Int, channel: Any?, continuation: Continuation<*>?) : this(kind)

    constructor(activity: Any?, state: MutableState<Any?>, continuation: Continuation<*>?, kind: Int) : this(kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
