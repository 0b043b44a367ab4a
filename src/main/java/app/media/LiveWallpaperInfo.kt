package app.media

import android.app.WallpaperManager
import android.content.Context

/** The live wallpaper the system shows, if any; while one runs, a still wallpaper stays hidden. */
object LiveWallpaperInfo {
    /** Whether a live wallpaper is active, and its label. */
    fun getLiveWallpaperStatus(context: Context): Pair<Boolean, String?> {
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false to null
        return true to info.loadLabel(context.packageManager).toString()
    }

    /** The class name of the active live wallpaper's service, null when none is active. */
    fun getServiceName(context: Context): String? =
        WallpaperManager.getInstance(context).wallpaperInfo?.serviceName
}
