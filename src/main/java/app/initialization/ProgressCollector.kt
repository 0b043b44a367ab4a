package app.initialization

import c2.v1_2

import download.DownloadProgress

import app.flow.j_2

import kotlin.jvm.internal.v_2

/**
 * `kind` selects the branch, and `owner` must be the type that branch casts to.
 */
class ProgressCollector(
    val owner: Any,
    val kind: Int
) : j_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val progress = value as DownloadProgress
                val self = owner as InitializationViewModel
                val bytes = progress.downloadedBytes
                val fraction = progress.progress

                // Updates with zero downloaded bytes are ignored entirely, so the initial subtitle
                // stays until the first bytes arrive.
                if (bytes > 0L) {
                    // Example: 5,242,880 bytes is 5.0 MB. With a 10 MB total and fraction 0.5, the
                    // text is "5.0 MB / 10.0 MB (50%)". String.format uses the default locale, so
                    // the decimal separator can differ.
                    val mb = (bytes.toFloat() / (1024 * 1024))
                    val total = progress.totalBytes
                    val message = if (total > 0L) {
                        val totalMb = (total.toFloat() / (1024 * 1024))
                        String.format("%.1f MB / %.1f MB (%d%%)", mb, totalMb, (fraction * 100).toInt())
                    } else {
                        String.format("%.1f MB", mb)
                    }

                    self._subtitle.h("Downloading: $message")
                    self._downloadProgress.i(null, fraction)

                    if (progress.isProcessing) {
                        self._statusMessage.i(null, "Processing Wallpapers...")
                    } else {
                        self._statusMessage.i(null, "Downloading Catalog")
                    }
                }
            }
            1 -> (owner as v1_2).d.h((value as Number).toFloat())
            else -> {
                (owner as v_2<Any?>).d = value
                throw h8.a_2(this)
            }
        }
    }
}
