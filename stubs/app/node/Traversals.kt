package node

/** Stand-in for Compose ui's traverseDescendants over drag-and-drop nodes (internal form). */
object Traversals {
    @JvmStatic
    fun visitDescendants(node: Any?, visitor: (Any?) -> Any?): Unit = throw UnsupportedOperationException("stand-in")
}
