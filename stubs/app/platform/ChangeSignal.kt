package platform

import java.util.concurrent.atomic.AtomicBoolean

/** Stand-in for Compose ui's GlobalSnapshotManager (internal): whether a change signal is pending. */
object ChangeSignal {
    @JvmField val pending: AtomicBoolean = AtomicBoolean(false)
}
