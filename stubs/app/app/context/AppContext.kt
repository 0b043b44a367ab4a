package app.context

/** Stand-in for Compose runtime's composition (internal form) whose composer the error-trace lookup reads. */
class AppContext(@JvmField val composer: Composer) {
    /** The composer: slot table, trace flag and the parent composition's frames. */
    abstract class Composer {
        abstract val slotTable: SlotTable
        abstract val traceEnabled: Boolean

        abstract fun parentTrace(): List<Any?>
    }

    abstract class SlotTable {
        abstract val groupsSize: Int

        abstract fun openReader(): Reader
    }

    /** A slot-table reader: groups (five ints each), object keys and slots. */
    abstract class Reader {
        abstract val groups: IntArray
        abstract val groupsSize: Int
        abstract val slotsSize: Int

        abstract fun hasObjectKey(group: Int): Boolean
        abstract fun objectKey(group: Int): Any?
        abstract fun slotAt(group: Int, slot: Int): Any?
        abstract fun close()
    }
}
