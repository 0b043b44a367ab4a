package l0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters. */
object d_2 {
    /** Icons.Filled.Warning */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Warning
}
