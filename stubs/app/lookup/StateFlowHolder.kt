package lookup

/** Stand-in for a library-internal indexed lookup (DispatchCallback case 11). */
abstract class StateFlowHolder {
    abstract fun elementAt(index: Int): Any?
}
