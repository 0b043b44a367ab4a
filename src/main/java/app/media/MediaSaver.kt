/*
 * Copies an image file into shared storage: it inserts a MediaStore row, streams the bytes into
 * it, and on Android 10 and later clears the pending flag. The new URI comes back inside a Result.
 * All the work runs on Dispatchers.IO, and any exception thrown inside runCatching, the empty-file
 * check included, ends as a failed Result.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves wallpaper images to the gallery through MediaStore, under Pictures/Vanderwaals. From
 * Android 10 the row stays pending until the bytes are written; a failed copy removes the row.
 */
class MediaSaver(private val context: Context) {

    /** Copies [file] into the gallery as "vanderwaals_<wallpaperId>.jpg" and returns its URI. */
    suspend fun saveToGallery(file: File, wallpaperId: String): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            // A missing or zero-length file fails here, before any row is inserted.
            require(file.exists() && file.length() > 0L) { "Nothing to save: ${file.path}" }
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "vanderwaals_$wallpaperId.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$ALBUM")
                    // While IS_PENDING is 1, the row is hidden from other apps until the copy
                    // finishes and the flag is cleared below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                // Before Android 10 no relative path is set, so the image goes to the collection's
                // default location.
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val uri = resolver.insert(collection, values) ?: error("MediaStore refused the image")
            try {
                val output = resolver.openOutputStream(uri) ?: error("Cannot write $uri")
                // use closes both streams even when copyTo throws, so the catch below sees the
                // failure with the streams already closed.
                output.use { out -> file.inputStream().use { it.copyTo(out) } }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
                }
            } catch (e: Exception) {
                // Deleting the row leaves no half-written or pending entry behind; the rethrow
                // lets runCatching turn the error into a failed Result.
                resolver.delete(uri, null, null)
                throw e
            }
            uri
        }
    }

    private companion object {
        const val ALBUM = "Vanderwaals"
    }
}
