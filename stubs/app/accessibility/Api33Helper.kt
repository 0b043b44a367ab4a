package accessibility

import android.view.accessibility.AccessibilityManager

/** AccessibilityManager's API 33 removeAccessibilityServicesStateChangeListener under the name the copies use. */
object Api33Helper {
    @JvmStatic
    fun removeServicesListener(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.removeAccessibilityServicesStateChangeListener(listener)
    }
}
