package i2

/** AccessibilityAction(label, action). */
typealias a_2<T> = androidx.compose.ui.semantics.AccessibilityAction<T>
