package layout

import java.util.TreeSet

/**
 * Stand-ins for Compose ui's DepthSortedSet, the depth comparator it orders by and the layout
 * node it holds (internals), as DownloadProgress kind 5 and the default kind use them.
 */
class DepthSortedSet(comparator: Comparator<ViewNode>) {
    private val set = TreeSet(comparator)

    fun add(node: ViewNode) {
        set.add(node)
    }

    fun remove(node: ViewNode): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}

object NodeDepthComparator {
    @JvmField val instance: Comparator<ViewNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else a.hashCode().compareTo(b.hashCode())
    }
}

abstract class ViewNode {
    @JvmField var depth: Int = 0
    abstract fun isAttached(): Boolean
}
