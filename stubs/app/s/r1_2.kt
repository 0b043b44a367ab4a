package s

/** Stand-in for Compose animation's Transition internals (library internal) the seek steps call: p sets the target, n the play time. */
class r1_2 {
    fun p(targetState: Any?) {}

    fun n(playTimeNanos: Long) {}
}
