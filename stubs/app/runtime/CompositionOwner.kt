package runtime

/** Stand-in for Compose runtime's composition (internal form) that records state writes. */
interface CompositionOwner {
    fun recordWrite(value: Any?)
}
