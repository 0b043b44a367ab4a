package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * A merged click lambda over one state. Kinds 3 and 5: the full-screen history image's dismiss and
 * close (the selected item cleared); 15 / 16: the hour one up / down, 17 / 18: the minute one up /
 * down (ScreenLambda kind 15), wrapping around the day's hours and the hour's minutes.
 */
class StateClickAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> state.value = ((state.value as Number).toInt() + 1) % 24
            16 -> state.value = ((state.value as Number).toInt() + 23) % 24
            17 -> state.value = ((state.value as Number).toInt() + 1) % 60
            18 -> state.value = ((state.value as Number).toInt() + 59) % 60
            else -> state.value = null
        }
    }
}
