package callback

import app.wallpaper.network.DownloadProgress
import app.wallpaper.network.DownloadProgressStore

/**
 * Download progress listener: (bytes read, total bytes, finished) becomes a [DownloadProgress]
 * in [store]. This is the branch that the merged callback MultiFunction3 runs for [kind] 6 (the
 * value the DI graph passes), kept apart so that the network stack does not depend on the
 * Compose branches of that class.
 */
class ProgressCallback(val store: DownloadProgressStore, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val bytes = first as Long
        val total = second as Long
        val processing = third as Boolean
        // An unknown or zero total gives fraction 0 instead of dividing by zero. Example:
        // 3,000,000 of 12,000,000 bytes gives 0.25.
        val fraction = if (total > 0) bytes.toFloat() / total else 0f
        store.progressState.value = DownloadProgress(bytes, total, fraction, processing)
        return Unit
    }
}
