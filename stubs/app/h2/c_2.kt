package h2

/**
 * Stand-in for the library state (internal, R8 name) that k0 kind 19 resets before it runs its
 * runnable: f.a moves by a delta from the offset f.c, c.a.setValue sets the running flag.
 */
abstract class c_2 {
    abstract val f: Offset
    abstract val c: Flag

    interface Offset {
        val c: Float

        fun a(delta: Float)
    }

    interface Flag {
        val a: Setter
    }

    interface Setter {
        fun setValue(value: Boolean)
    }
}
