package node

/** Stand-in for Compose ui's AlignmentLinesOwner (internal): placed state, its lines, relayout and coordinator. */
interface LineOwner {
    fun isPlaced(): Boolean

    fun lines(): Lines

    fun relayout()

    fun coordinator(): Coordinator

    /** The owner's alignment lines: dirty flag and the values by line. */
    interface Lines {
        val dirty: Boolean
        val lineValues: Map<Any?, Any?>
    }

    /** A node coordinator and the one it wraps. */
    interface Coordinator {
        val wrapped: Coordinator?
    }
}
