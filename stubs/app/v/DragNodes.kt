package v

/** Stand-in for foundation's drag owner (library internal) LifecycleTask's last kind passes on. */
class d_2

/** Stand-in for foundation's DragGestureNode (library internal): z0 builds the drag scope for an owner. */
class h_2 {
    companion object {
        @JvmStatic
        fun z0(node: h_2, owner: d_2): Any? = null
    }
}

/** Stand-in for foundation's draggable state (library internal): its scope (e) and the drag call (a). */
class x1_2 {
    @JvmField var e: Any? = null

    fun a(block: Any?, onDrag: Any?) {}
}
