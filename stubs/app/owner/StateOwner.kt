package owner

import androidx.compose.runtime.State

/** Stand-in for an image painter's state holder (internal) as DispatchLambda kind 4 reads it. */
interface StateOwner {
    val state: State<Any?>
}
