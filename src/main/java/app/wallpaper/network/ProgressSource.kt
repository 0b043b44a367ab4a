package app.wallpaper.network

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Passes the body's bytes through and, after every read, tells [body]'s listener how many bytes
 * have arrived so far, the expected total, and whether the end of the body has been reached.
 */
class ProgressSource(source: Source, private val body: ProgressResponseBody) : ForwardingSource(source) {
    private var totalBytesRead = 0L
    private var finished = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        val done = bytesRead == -1L
        if (!done) {
            totalBytesRead += bytesRead
        }
        // The end is reported once; a second read past it adds nothing new.
        if (done && finished) {
            return bytesRead
        }
        finished = done
        // The Content-Length seen by the interceptor, or the body's own length when that was
        // unknown (-1 when neither is known).
        val total = if (body.knownLength > 0L) body.knownLength else body.contentLength()
        @Suppress("UNCHECKED_CAST")
        (body.listener as Function3<Any?, Any?, Any?, Any?>).invoke(totalBytesRead, total, done)
        return bytesRead
    }
}
