package cache

/** Stand-in for the lazy-layout item holder (library internal) DispatchLambda kind 8 advances: its index and the shared index counter. */
class PhotoCache(@JvmField val index: Int, @JvmField val indexState: IndexState)

/** The shared counter, read and written as ints. */
class IndexState {
    private var value = 0

    fun intValue(): Int = value

    fun setIntValue(value: Int) {
        this.value = value
    }
}
