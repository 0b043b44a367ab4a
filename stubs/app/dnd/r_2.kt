package dnd

/** Stand-in for the R8-renamed ref that the drag-and-drop start traversal carries (d: whether any target accepted). */
class r_2 {
    @JvmField var d: Boolean = false
}
