package components

import androidx.compose.runtime.MutableState

/** A button's click that flips [state] (kinds 19 and 20: the settings dialogs' toggles). */
class StateToggleAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
