package app.ui.dialogs

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
/**
 * The live-wallpaper dialog's "check again" (ActionButtons): runs the check again; once no live
 * wallpaper is active the dialog closes, else [warning] shows that it still runs.
 */
class ClickCallback(
    private val context: Context,
    private val deviceName: String,
    private val onRefresh: () -> Unit,
    private val onDismiss: () -> Unit,
    private val warning: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        onRefresh()
        if (WallpaperManager.getInstance(context).wallpaperInfo == null) {
            onDismiss()
        } else {
            Log.d("LiveWallpaperDialog", "$deviceName is still the live wallpaper")
            (warning as MutableState<Boolean>).value = true
        }
    }
}
