package app.wallpaper.network

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a wallpaper image to a file. A large image from a server that accepts byte ranges
 * is fetched as [SEGMENTS] ranges in parallel, each written at its offset; otherwise in one
 * request. The data goes to a ".part" file that is renamed only once complete, so the target
 * file either is whole or does not exist. Failures come back as a failed [Result].
 */
class SegmentedDownloader(private val okHttpClient: OkHttpClient) {

    @JvmName("download")
    suspend fun download(metadata: WallpaperMetadata, outputFile: File): Result<File> =
        withContext(Dispatchers.IO) {
            val partFile = File(outputFile.path + ".part")
            try {
                outputFile.parentFile?.mkdirs()
                val length = probeLength(metadata.url)
                if (length >= MIN_SEGMENTED_SIZE) {
                    downloadSegments(metadata.url, length, partFile)
                } else {
                    downloadWhole(metadata.url, partFile)
                }
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                if (!partFile.renameTo(outputFile)) {
                    throw IOException("Cannot move the download to $outputFile")
                }
                Result.success(outputFile)
            } catch (e: CancellationException) {
                partFile.delete()
                throw e
            } catch (e: Exception) {
                partFile.delete()
                Result.failure(e)
            }
        }

    /** The image's length when the server accepts byte ranges for it, else -1. */
    private fun probeLength(url: String): Long {
        val request = Request.Builder().url(url).head().build()
        return try {
            okHttpClient.newCall(request).execute().use { response ->
                val acceptsRanges = response.header("Accept-Ranges")?.equals("bytes", ignoreCase = true) == true
                val length = response.header("Content-Length")?.toLongOrNull() ?: -1L
                if (response.isSuccessful && acceptsRanges) length else -1L
            }
        } catch (e: IOException) {
            // Some hosts refuse HEAD; the plain GET below still works.
            -1L
        }
    }

    private fun downloadWhole(url: String, target: File) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).execute().use { response ->
            val body = checkResponse(response, url)
            target.outputStream().use { output -> body.byteStream().copyTo(output) }
        }
    }

    private suspend fun downloadSegments(url: String, length: Long, target: File) {
        RandomAccessFile(target, "rw").use { it.setLength(length) }
        val segmentSize = (length + SEGMENTS - 1) / SEGMENTS
        coroutineScope {
            (0 until SEGMENTS).map { index ->
                val start = index * segmentSize
                val end = minOf(start + segmentSize, length) - 1
                async(Dispatchers.IO) {
                    if (start <= end) downloadRange(url, start, end, target)
                }
            }.awaitAll()
        }
    }

    private fun downloadRange(url: String, start: Long, end: Long, target: File) {
        val request = Request.Builder().url(url).header("Range", "bytes=$start-$end").build()
        okHttpClient.newCall(request).execute().use { response ->
            val body = checkResponse(response, url)
            // A 200 instead of 206 means the range was ignored and the whole image is coming.
            if (response.code != 206) {
                throw IOException("Range request for $url answered with HTTP ${response.code}")
            }
            RandomAccessFile(target, "rw").use { file ->
                file.seek(start)
                val buffer = ByteArray(64 * 1024)
                val input = body.byteStream()
                var remaining = end - start + 1
                while (remaining > 0) {
                    val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                    if (read == -1) {
                        throw IOException("Range $start-$end of $url ended early")
                    }
                    file.write(buffer, 0, read)
                    remaining -= read
                }
            }
        }
    }

    private fun checkResponse(response: Response, url: String) =
        if (response.isSuccessful) {
            response.body ?: throw IOException("Empty response for $url")
        } else {
            throw IOException("Download of $url failed: HTTP ${response.code} ${response.message}".trimEnd())
        }

    private companion object {
        const val SEGMENTS = 4
        /** Below 2 MiB the extra requests cost more than they save. */
        const val MIN_SEGMENTED_SIZE = 2L * 1024 * 1024
    }
}
