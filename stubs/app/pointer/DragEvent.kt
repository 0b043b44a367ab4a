package pointer

import node.NodeUtil

/** Stand-ins for compose-ui's pointer input change and the node that receives it (SwitchCallback's drag-end case). */
class DragEvent

interface PointerHolder

abstract class NodeHolder : PointerHolder {
    abstract val layoutNode: NodeUtil.LayoutNodeView
}
