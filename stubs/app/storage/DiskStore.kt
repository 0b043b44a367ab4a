package storage

/** Stand-in for the disk LRU cache (internal) whose journal writer flags errors. */
class DiskStore {
    @JvmField var hasJournalErrors: Boolean = false
}
