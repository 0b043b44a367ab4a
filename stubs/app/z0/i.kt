package z0

/** Stand-in for the runtime's remember-event dispatcher (internal) that slot-table case 20 (ScreenLambda kind 20) hands values to. */
class i(@JvmField val f: Observers) {
    fun e(value: r0.y1_2) {}

    class Observers {
        fun b(value: r0.j_2) {}
    }
}
