package analytics

/**
 * The callback the sources step hands to its save (CallbackRunner kind 9); k0 kind 10 runs it once
 * the sources are written. Kind 6 runs the screen's onDone.
 */
class Tracker(private val kind: Int, private val callback: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as () -> Any?).invoke()
    }
}
