package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons under the names the lowered files read them by. */
object ImageMath {
    @JvmStatic
    fun upArrow(): ImageVector = Icons.Filled.KeyboardArrowUp
}
