package n0

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for the start-up root's effect keyed on the activity (ScreenLambda kind 21; kind 12): what it does is not known from its callers; it does nothing. */
class h_2(activity: Any?, state: MutableState<Any?>, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
