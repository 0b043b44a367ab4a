package dnd

/** Stand-in for Compose ui's DragAndDropNode (internal): attached state, its node, the self and active child targets. */
class DropTargetNode {
    @JvmField var attached: Boolean = false
    @JvmField var node: DropTargetNode = this
    @JvmField var selfTarget: Any? = null
    @JvmField var activeChild: Any? = null
}
