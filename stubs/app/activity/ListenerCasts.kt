package activity

import android.view.accessibility.AccessibilityManager

/** The R8 cast helper: a services listener as the API 33 listener type. */
object ListenerCasts {
    @JvmStatic
    fun toServicesListener(listener: Any): AccessibilityManager.AccessibilityServicesStateChangeListener =
        listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}
