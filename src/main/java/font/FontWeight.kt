package font

/** FontWeight under the name the lowered files use. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight

/** The settings title's weight. */
val androidx.compose.ui.text.font.FontWeight.Companion.titleWeight: FontWeight
    get() = FontWeight.Bold
