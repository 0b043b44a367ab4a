package node

import measure.MeasureScope


/** Stand-in for a Modifier.Node (internal form) as DispatchLambda reads it: attached flag, change notice. */
open class DrawableNode {
    @JvmField var isAttached = false

    fun notifyChanged() {}
}

/**
 * Stand-in for Compose ui's LayoutNode (internal) as DispatchLambda kinds 0, 1 and 16 read it: its
 * node chain's head, its layout delegate's dirty flags, its lookahead root, children and the two
 * remeasure requests.
 */
class ViewNode {
    @JvmField val nodeChain = NodeChain()
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var lookaheadRoot: ViewNode? = null
    private val children = vector.SlotList()

    fun isMeasured(): Boolean = true

    fun children(): Any = children

    class NodeChain {
        @JvmField val head = DrawableNode()
    }

    class LayoutDelegate {
        @JvmField val measurePass = MeasurePass()
        @JvmField var lookaheadPass: LookaheadPass? = null
        @JvmField var measurePending = false
    }

    class MeasurePass {
        @JvmField var measureDirty = false
    }

    class LookaheadPass {
        @JvmField var lookaheadDirty = false
    }

    companion object {
        @JvmStatic
        fun requestLookaheadRemeasure(node: ViewNode, forceRequest: Boolean, mask: Int) {}

        @JvmStatic
        fun requestRemeasure(node: ViewNode, forceRequest: Boolean, mask: Int) {}
    }
}

/** Stand-in for the graphics-layer scope (ReusableGraphicsLayerScope, internal) DispatchLambda kind 2 fills. */
object AppSession {
    @JvmField val sharedScope = MeasureScope()
}
