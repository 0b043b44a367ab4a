package androidx.room

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for the R8-merged utility class under this name: I = Compose runtime's slot-table trace of a group (internal). */
object w0_2 {
    /** The library icon of the setup screen (Filled.CloudDownload): one of the merged icon getters. */
    @JvmStatic
    fun u(): ImageVector = Icons.Filled.CloudDownload

    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")
}
