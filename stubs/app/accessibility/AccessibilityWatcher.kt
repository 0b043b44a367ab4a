package accessibility

import android.view.accessibility.AccessibilityManager

/** Stand-in for Compose material3's accessibility listener (internal): enabled state, optional touch-exploration and services listeners. */
abstract class AccessibilityWatcher : AccessibilityManager.AccessibilityStateChangeListener {
    @JvmField var touchListener: AccessibilityManager.TouchExplorationStateChangeListener? = null
    @JvmField var servicesListener: Any? = null
}
