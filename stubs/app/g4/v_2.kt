package g4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for navigation-compose's predictive-back seek block (internal): moves [state] to
 * [progress] towards [entry]; the stand-in transition has nothing to seek.
 */
class v_2(val progress: Float, val state: s.x0_2, val entry: f4.d_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
