package p0

import android.view.accessibility.AccessibilityManager

/**
 * Stand-in for material3's accessibility state listener (internal) DispatchLambda case 14 registers: d = enabled,
 * e = the touch-exploration listener, f = the services listener; a/b read the services' state.
 */
abstract class l_2 : AccessibilityManager.AccessibilityStateChangeListener {
    abstract val d: Slot
    abstract val e: Touch?
    abstract val f: Services?

    abstract class Touch : AccessibilityManager.TouchExplorationStateChangeListener {
        abstract val a: Slot
    }

    abstract class Services {
        abstract val a: Slot
        abstract val b: Slot
    }

    interface Slot {
        fun setValue(value: Any?)
    }

    companion object {
        @JvmStatic
        fun a(manager: AccessibilityManager): Boolean = throw UnsupportedOperationException("stand-in")

        @JvmStatic
        fun b(manager: AccessibilityManager): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
