package c0

import android.content.Context
import android.content.Intent

/**
 * A merged click lambda; kind 2: the live-wallpaper dialog's "change wallpaper" (LambdaAdapter kind 0);
 * kind 12: k0 kind 18's close block, which removes the observer from the LiveData (CallbackRunner kind 12).
 */
class l_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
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
