package position

/** Stand-in for Compose ui's on-positioned dispatch holder (internal) as DispatchLambda kind 7 runs it. */
abstract class PositionHolder {
    @JvmField var pending: Any? = null

    abstract fun dispatchOnPositioned()
}
