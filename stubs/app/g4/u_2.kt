package g4

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for NavHost's predictive-back event collector (navigation-compose internal): while
 * there is an entry to go back to, each back event marks the gesture in progress and stores its
 * progress.
 */
class u_2(
    private val backStack: MutableState<List<NavBackStackEntry>>,
    private val inPredictiveBack: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (backStack.value.size > 1) {
            inPredictiveBack.value = true
            progress.floatValue = (value as BackEventCompat).progress
        }
    }
}
