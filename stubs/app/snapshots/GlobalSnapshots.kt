package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Stand-in for Compose runtime's global snapshot internals: the lock, the global snapshot's
 * modified set and its advance.
 */
object GlobalSnapshots {
    val lock = Any()
    val current = GlobalSnapshot()

    fun advanceGlobalSnapshot() {
        Snapshot.sendApplyNotifications()
    }

    class GlobalSnapshot {
        val modified: ModifiedSet? = null
    }

    class ModifiedSet {
        fun hasItems(): Boolean = false
    }
}
