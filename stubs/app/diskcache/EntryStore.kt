package diskcache

/**
 * Stand-ins for Glide's engine-side cache parts that DownloadProgress.loadResource reads: the
 * store looked up under its lock, the key it is asked for, and the result wrapping what it finds.
 */
abstract class EntryStore {
    abstract fun lookup(key: Any?): Any?
}

class EntryKey(@JvmField val value: Any?)

class ResourceResult(@JvmField val value: Any?)
