/*
 * Turns each catalog download progress event into the start-up screen's subtitle, progress
 * fraction and status line. Events that report no bytes yet change nothing.
 */
package app.initialization

import kotlinx.coroutines.flow.FlowCollector
import app.wallpaper.network.DownloadProgress

/** ProgressCollector's kind 0: turns the catalog's download progress into the start-up texts. */
class DownloadProgressCollector(val owner: InitializationViewModel) : FlowCollector<DownloadProgress> {
    override suspend fun emit(value: DownloadProgress) {
        val progress = value
        val self = owner
        val bytes = progress.downloadedBytes
        val fraction = progress.progress

        if (bytes > 0L) {
            // Divides by 1,048,576, so 3,145,728 bytes gives 3.0.
            val mb = (bytes.toFloat() / (1024 * 1024))
            val total = progress.totalBytes
            val message = if (total > 0L) {
                val totalMb = (total.toFloat() / (1024 * 1024))
                // The percent comes from the reported fraction, not from the byte ratio: with 3 MB
                // of 12 MB and a fraction of 0.25, this reads "3.0 MB / 12.0 MB (25%)".
                String.format("%.1f MB / %.1f MB (%d%%)", mb, totalMb, (fraction * 100).toInt())
            } else {
                // When the total is unknown (0 or less), only the downloaded size is shown.
                String.format("%.1f MB", mb)
            }

            self._subtitle.value = "Downloading: $message"
            self._downloadProgress.value = fraction

            if (progress.isProcessing) {
                self._statusMessage.value = "Processing Wallpapers..."
            } else {
                self._statusMessage.value = "Downloading Catalog"
            }
        }
    }
}
