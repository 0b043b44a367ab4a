package layout

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.State
import node.ViewNode

/** Stand-in for a subcompose slot (SubcomposeLayoutState's NodeState, internal) as DispatchLambda kinds 15 and 16 read it. */
class ChildSlot(@JvmField val skipped: State<Any?>) {
    @JvmField var composition: RecomposeScope? = null
    @JvmField var dirty = false
}

/** Stand-in for the subcompose layout state's owner (internal): the record kind 16 checks. */
interface RecordSource {
    fun record(): Record
}

/** The root, the child count it recorded and its slot map (values and control words). */
class Record(@JvmField val root: ViewNode, @JvmField val childCount: Int, @JvmField val slots: Slots)

/** A scatter map's values and metadata words. */
class Slots(@JvmField val values: Array<Any?>, @JvmField val metadata: LongArray)
