package k1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.geometry.Offset

/** LinearGradient(colors, start, end), the offsets as packed values. */
fun x_2(colors: List<Color>, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, Offset.unpack(start), Offset.unpack(end))
