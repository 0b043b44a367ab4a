package reader

/** Stand-in for the lambda class (internal) whose kind 11 reads a transition's state for snapshotFlow. */
class StateReader(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source
}
