package app.callbacks

import android.content.Context
import android.content.Intent

/**
 * A merged click lambda; kind 2: the live-wallpaper dialog's "change wallpaper" (LambdaAdapter kind 0);
 * kind 12: k0 kind 18's close block, which removes the observer from the LiveData (CallbackRunner kind 12);
 * kind 6: a time picker's confirm, the picked time handed on; kind 11: a settings dialog's button, which closes it.
 */
class ClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun invoke() {
        if (kind == 6) {
            val state = second as androidx.compose.material3.TimePickerState
            (first as (Any?) -> Unit).invoke(java.time.LocalTime.of(state.hour, state.minute))
            return
        }
        if (kind == 11) {
            (second as androidx.compose.runtime.MutableState<Any?>).value = false
            return
        }
        if (kind == 12) {
            app.dispatch2.CallbackRunner(12, first, second).invoke()
            return
        }
        // Opens the system's wallpaper chooser, then checks again.
        val context = first as Context
        context.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), "Set wallpaper")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        (second as () -> Unit).invoke()
    }
}
