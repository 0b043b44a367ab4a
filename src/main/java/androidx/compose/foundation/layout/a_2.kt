package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers. */
object a_2 {
    /** padding(all.dp) */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom) in dp; mask bit i set: side i takes its default, 0.dp. */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp,
            if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp,
            if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(horizontal, vertical) in dp; mask bit 0 / 1 set: that one takes its default, 0.dp. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** padding(paddingValues) */
    @JvmStatic
    fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** PaddingValues(top = top.dp, bottom = bottom.dp); start and end (mask bits 0, 2) are always 0. */
    @JvmStatic
    fun c(top: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(top = top.dp, bottom = bottom.dp)

    /** PaddingValues(vertical = vertical.dp); horizontal (mask bit 0) is always 0. */
    @JvmStatic
    fun a(vertical: Float, mask: Int): PaddingValues = PaddingValues(vertical = vertical.dp)
}
