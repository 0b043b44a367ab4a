package ui

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** core-splashscreen's SplashScreen as DownloadProgress kind 24 builds and installs it: install hands on to installSplashScreen. */
open class SplashController(@JvmField val activity: Activity) {
    @JvmField var screen: SplashScreen? = null

    fun install() {
        screen = activity.installSplashScreen()
    }
}
