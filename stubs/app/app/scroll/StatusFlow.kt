package app.scroll

import androidx.compose.ui.MotionDurationScale

/** Stand-in for Compose foundation's internal DefaultScrollMotionDurationScale (scale factor 1). */
object StatusFlow {
    @JvmField
    val DEFAULT_CONFIG: MotionDurationScale = object : MotionDurationScale {
        override val scaleFactor: Float get() = 1f
    }
}
