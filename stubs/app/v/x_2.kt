package v

/**
 * Stand-in for Compose foundation's drag node (internal) as LambdaAdapter kind 10 reads it: A = the
 * drag's running offset, x = the channel its drag events go to (i = trySend).
 */
abstract class x_2 {
    @JvmField var A: Long = 0L
    @JvmField var x: Channel? = null

    interface Channel {
        fun i(event: m_2): Any?
    }
}

/** Stand-in for the drag-delta event (internal) the drag node sends. */
class m_2(@JvmField val a: Long)
