package node

import pointer.NodeHolder

/** Stand-in for compose-ui's internal requireLayoutNode as SwitchCallback's drag-end case reads it. */
object NodeUtil {
    @JvmStatic
    fun layoutNodeOf(node: NodeHolder): LayoutNodeView = node.layoutNode

    abstract class LayoutNodeView {
        abstract val viewConfiguration: FlingConfiguration
    }

    interface FlingConfiguration {
        fun maximumFlingVelocity(): Float
    }
}
