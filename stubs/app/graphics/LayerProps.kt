/*
 * Abstract layer-property holder whose subclasses supply density and each setter; three plain
 * fields hold camera distance, change flags and compositing strategy.
 */
package graphics

/** Stand-in for Compose ui's ReusableGraphicsLayerScope (internal): setters, density, change flags. */
abstract class LayerProps {
    @JvmField var cameraDistance: Float = 8f
    @JvmField var changedFlags: Int = 0
    @JvmField var compositingStrategy: Int = 0

    abstract fun density(): Float
    abstract fun setScaleX(value: Float)
    abstract fun setScaleY(value: Float)
    abstract fun setAlpha(value: Float)
    abstract fun setElevation(value: Float)
    abstract fun setTransformOrigin(value: Long)
    abstract fun setShape(value: Any?)
    abstract fun setClip(value: Boolean)
    abstract fun setRenderEffect(value: Any?)
    abstract fun setAmbientColor(value: Long)
    abstract fun setSpotColor(value: Long)
}
