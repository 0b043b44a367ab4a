package graphics

/** Stand-in for Compose ui's GraphicsLayerElement (internal): the layer properties it sets. */
class LayerElement {
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var alpha: Float = 1f
    @JvmField var elevation: Float = 0f
    @JvmField var cameraDistance: Float = 8f
    @JvmField var transformOrigin: Long = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip: Boolean = false
    @JvmField var ambientColor: Long = 0L
    @JvmField var spotColor: Long = 0L
    @JvmField var compositingStrategy: Int = 0
}
