package o0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.HorizontalAlignmentLine

/** Stand-in for a material3 layout state (internal) that MultiFunction3 kind 5 measures by: l = its orientation. */
class e4_2(@JvmField val l: Orientation)

/** Stand-in for a material3 alignment line (internal) that MultiFunction3 kind 5 reports. */
object c4_2 {
    @JvmField val f = HorizontalAlignmentLine { a, b -> minOf(a, b) }
}
