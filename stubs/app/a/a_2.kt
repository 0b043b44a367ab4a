package a

import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' cache field of Icons.Filled.Close (private): d is the built icon, once built. */
object a_2 {
    @JvmField var d: ImageVector? = null
}
