package node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Stand-in for Compose ui's LayoutNodeDrawScope (internal): its canvas scope's size and layout direction. */
abstract class DrawScopeImpl : Density {
    abstract val canvasScope: CanvasScope
    abstract val layoutDirection: LayoutDirection

    interface CanvasScope {
        fun size(): Size
    }
}
