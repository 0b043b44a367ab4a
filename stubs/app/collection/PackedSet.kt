package collection

/** Stand-in for androidx.collection's ScatterSet internals (PublishedApi): elements and control-byte metadata. */
class PackedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
