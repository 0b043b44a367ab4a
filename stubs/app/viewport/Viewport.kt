package viewport

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import gestures.RequestQueue

/**
 * Stand-ins for Compose foundation's bring-into-view internals: the node, its responder (the
 * scrollable's ContentInViewNode) and the bounds provider.
 */
class BringIntoViewNode(val responder: Responder)

class Responder {
    var viewportSize: IntSize = IntSize.Zero
    val requestQueue = RequestQueue()
    var isAnimating = false

    fun isMaxVisible(rect: Rect, size: IntSize): Boolean = false

    fun startAnimation() {}
}

/** Stand-in for the bounds lambda of the bring-into-view node: the rect the source names. */
class BoundsProvider(
    private val node: BringIntoViewNode,
    private val coordinates: LayoutCoordinates,
    private val rectSource: () -> Rect?,
) : () -> Rect? {
    override fun invoke(): Rect? = rectSource()
}
