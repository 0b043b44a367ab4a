package app.ui.dialogs

import android.app.WallpaperManager
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.analytics.ScreenLambda
import app.detail.MainViewModel
import compose.node.Composer

/**
 * The live-wallpaper conflict: while a live wallpaper is active (MainViewModel.checkLiveWallpaper,
 * run when the app starts) the app can't change the wallpaper, so a dialog names it (ScreenLambda kind 5)
 * and offers to check again, dismiss, or open the live wallpaper settings (ActionButtons); once a check
 * found it still active, to change the wallpaper or dismiss (LambdaAdapter kind 0).
 */
@Composable
fun LiveWallpaperDialog(viewModel: MainViewModel) {
    val blocked by viewModel.liveWallpaperBlocked.collectAsState()
    val info by viewModel.liveWallpaperInfo.collectAsState()
    var dismissed by remember { mutableStateOf(false) }
    val stillActive = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { viewModel.checkLiveWallpaper() }
    if (!blocked || dismissed) return
    val context = LocalContext.current
    val name = info.first ?: "Live Wallpaper"
    val onDismiss = { dismissed = true }
    val onRefresh = { viewModel.checkLiveWallpaper() }
    val onSettings = {
        context.startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // Once a check found it still active: change the wallpaper (then check again) or dismiss.
            if (stillActive.value) {
                LambdaAdapter(context, onRefresh, onDismiss, 0).invoke(Composer.of(currentComposer), 0)
            } else {
                ActionButtons(context, name, onRefresh, onDismiss, onSettings, stillActive).invoke(Composer.of(currentComposer), 0)
            }
        },
        icon = { Icon(Icons.Filled.Warning, null) },
        title = { Text("Live Wallpaper Detected") },
        // The message, the info card and, once a check found it still active, the warning card.
        text = { ScreenLambda(5, name, stillActive).invoke(Composer.of(currentComposer), 0) },
    )
}
