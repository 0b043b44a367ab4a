package androidx.room

import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** Stand-in for the R8-merged utility class under this name: I = Compose runtime's slot-table trace of a group (internal); s = the back arrow icon (Icons.AutoMirrored.Filled.ArrowBack). */
object w0_2 {
    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun s(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack
}
