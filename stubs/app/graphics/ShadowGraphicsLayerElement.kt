package graphics

/** Stand-in for Compose ui's ShadowGraphicsLayerElement (internal): elevation a, shape b, clip c, ambient d and spot e colours. */
class ShadowGraphicsLayerElement(
    @JvmField val a: Float,
    @JvmField val b: Any?,
    @JvmField val c: Boolean,
    @JvmField val d: Long,
    @JvmField val e: Long,
)
