package app.lambda

import node.DrawableNode

/**
 * Stand-in for Compose ui's ModifierLocalManager (internal) as DispatchLambda kind 0 drains it:
 * the pending node/key lists, the layout-node/key lists, the scheduled flag and the walk that
 * collects the nodes reading a key.
 */
class CallbackHolder {
    @JvmField val pendingKeys = Pending()
    @JvmField val pendingNodes = Pending()
    @JvmField val pendingLayoutKeys = Pending()
    @JvmField val pendingLayoutNodes = Pending()
    @JvmField var scheduled = false

    /** A vector of pending entries (content array and size). */
    class Pending {
        @JvmField var content: Array<Any?> = arrayOfNulls(16)
        @JvmField var size = 0

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }
    }

    companion object {
        @JvmStatic
        fun collect(node: DrawableNode, key: LocalKey, collected: HashSet<DrawableNode>) {
            collected.add(node)
        }
    }
}

/** Stand-in for a modifier-local key (ModifierLocal, as the manager stores it). */
class LocalKey
