package layers

import drawing.DrawTarget

/** Stand-in for Compose ui's GraphicsLayerOwnerLayer (internal): clip path and flags, and drawing its content. */
abstract class LayerNode {
    @JvmField var clipPath: Any? = null
    @JvmField var clipEnabled: Boolean = false
    @JvmField var outlineValid: Boolean = false

    abstract fun drawContent(scope: DrawTarget)
}
