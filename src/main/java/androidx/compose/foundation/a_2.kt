package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** background(color, shape) on a packed colour, and combinedClickable. */
object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** combinedClickable(onLongClick, onClick) */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun e(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
