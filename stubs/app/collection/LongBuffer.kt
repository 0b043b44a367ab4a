package collection

/** Stand-in for androidx.collection's MutableLongList with its internal content array and size. */
class LongBuffer(initialCapacity: Int) {
    @JvmField var content: LongArray = LongArray(initialCapacity)
    @JvmField var count: Int = 0
}
