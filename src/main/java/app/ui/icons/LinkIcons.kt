package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of links that leave the app. */
object LinkIcons {
    fun openInNew(): ImageVector = Icons.AutoMirrored.Filled.OpenInNew
}
