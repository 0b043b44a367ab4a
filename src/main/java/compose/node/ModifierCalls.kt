package compose.node

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The modifiers the lowered code builds with colours packed and blocks as plain functions. */
object ModifierCalls {
    /** background(color, shape) */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(ComposeHelpers.color(color), shape)

    /** border(width.dp, color, shape) */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, ComposeHelpers.color(color), shape)

    /** combinedClickable(onLongClick, onClick) */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** drawBehind(onDraw), the block given the DrawScope. */
    @JvmStatic
    fun drawBehind(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawBehind { onDraw(this) }
}
