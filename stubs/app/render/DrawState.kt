package render

/** Stand-in for Compose graphics' draw context (internal form): surface (canvas), size, parent link and current layer. */
interface DrawState {
    val parent: Any?
    val layer: Any?

    fun surface(): Surface

    fun size(): Long

    fun setSize(size: Long)

    /** The canvas: save, restore and clip to a path. */
    interface Surface {
        fun save()

        fun restore()

        fun clip(path: Any?)
    }
}
