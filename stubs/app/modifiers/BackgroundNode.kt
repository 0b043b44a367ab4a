package modifiers

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

/** Stand-in for Compose foundation's BackgroundNode (internal): its shape and cached outline. */
class BackgroundNode(@JvmField var shape: Shape) {
    @JvmField var outline: Outline? = null
}
