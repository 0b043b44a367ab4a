package pointer

/** Stand-in for a pointer-input node (internal): handles an event, then its optional callback. */
abstract class PointerHandler {
    @JvmField var onEvent: ((PointerInput) -> Unit)? = null

    abstract fun handle(event: PointerInput)
}
