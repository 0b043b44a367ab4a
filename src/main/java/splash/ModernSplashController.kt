package splash

import android.app.Activity
import ui.SplashController

/** core-splashscreen's API 31 implementation; installSplashScreen picks it by itself. */
class ModernSplashController(activity: Activity) : SplashController(activity)
