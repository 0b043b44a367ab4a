package display.size

import android.content.Context
import request.SizeRequest
import kotlin.math.max

/**
 * A [size provider][SizeProvider] that gives a square size from the larger side of the screen.
 */
class ScreenSizeProvider(@JvmField val context: Context) : SizeProvider {

    override fun size(request: SizeRequest): Size {
        val displayMetrics = context.resources.displayMetrics
        // The larger side is used so the same square fits both orientations. For example, a
        // 1080x2400 screen gives 2400x2400.
        val displaySize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = MaxDimension(displaySize)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
