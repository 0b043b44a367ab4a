package app.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import me.eldevia.vanderwaals.feature.wallpaper.presentation.wallpaperPermissions

/**
 * The buttons of the start-up permission dialogs (ScreenContent), by kind: each closes its dialog
 * (clears the activity's flag); the confirming ones then ask for the permissions (4, 8), open the
 * app's settings page (6) or the exact-alarm settings page (10).
 */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                activity.firstPermissionState.value = false
                activity.permissionRequestLauncher.launch(wallpaperPermissions())
            }
            5 -> activity.secondPermissionState.value = false
            6 -> {
                activity.secondPermissionState.value = false
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)),
                )
            }
            7 -> activity.thirdPermissionState.value = false
            8 -> {
                activity.thirdPermissionState.value = false
                activity.permissionRequestLauncher.launch(wallpaperPermissions())
            }
            9 -> activity.showAlarmPermissionDialog.value = false
            10 -> {
                activity.showAlarmPermissionDialog.value = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.startActivity(
                        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.packageName)),
                    )
                }
            }
            else -> activity.firstPermissionState.value = false
        }
    }
}
