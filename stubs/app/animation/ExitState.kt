package animation

import androidx.compose.runtime.State
import transition.ExitPhase

/** Stand-in for an enter/exit animation's state (Compose animation internal) as DispatchLambda kind 11 reads it. */
class ExitState(@JvmField val transition: PhaseTransition, @JvmField val targetState: State<ExitPhase>)

/** The transition's current phase. */
interface PhaseTransition {
    fun currentState(): ExitPhase
}
