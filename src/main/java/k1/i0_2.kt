package k1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) */
fun i0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
