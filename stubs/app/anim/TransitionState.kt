package anim

import androidx.compose.runtime.State

/** Stand-in for Compose animation's transition state (internal form): its target as a state. */
abstract class TransitionState<S> {
    abstract val targetState: State<Any?>
}
