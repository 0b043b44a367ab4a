package p0

/** Stand-in for material3's API 33 accessibility helper (internal): a adds a services-state listener. */
object i {
    @JvmStatic
    fun a(manager: android.view.accessibility.AccessibilityManager, listener: Any?): Unit = throw UnsupportedOperationException("stand-in")
}
