package b2

/** The draw scope a layout node's draw modifiers get (ContentDrawScope). */
typealias k0 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
