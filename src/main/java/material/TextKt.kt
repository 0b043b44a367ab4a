package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.ComposeHelpers.textUnit
import compose.node.Composer

/** Material3's Text as the lowered files call it, and the packed text units they pass it. */
object TextKt {
    /** A packed TextUnit: the unit type in the high bits, the value's float bits in the low 32. */
    @JvmStatic
    fun textUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** value.sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = textUnit(value.toFloat(), 0x100000000L)

    /**
     * Text(text, ...). Bit i of defaults set: the i-th parameter of Text takes its default; the
     * bits count the parameters that the lowered call leaves out too (autoSize 3, fontFamily 7,
     * textAlign 10, onTextLayout 16).
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
             letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
             defaults: Int) = emitText(text, modifier, color(color), fontSize, fontStyle, fontWeight, letterSpacing, textDecoration,
        null, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    /**
     * The same call with the color as a Color, as the files written against the real types call it;
     * their eighth argument is the textAlign (bit 10).
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
             letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
             defaults: Int) = emitText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, null,
        if (defaults and (1 shl 10) != 0) null else textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, defaults)

    private fun emitText(text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?,
                     fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
                     lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
                     composer: Composer, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            Text(
                text,
                modifier ?: Modifier,
                if (default(2)) Color.Unspecified else color,
                if (default(4)) TextUnit.Unspecified else textUnit(fontSize),
                fontStyle as FontStyle?,
                fontWeight,
                null,
                if (default(8)) TextUnit.Unspecified else textUnit(letterSpacing),
                textDecoration,
                textAlign,
                if (default(11)) TextUnit.Unspecified else textUnit(lineHeight),
                if (default(12)) TextOverflow.Clip else ComposeHelpers.textOverflow(overflow),
                if (default(13)) true else softWrap,
                if (default(14)) Int.MAX_VALUE else maxLines,
                if (default(15)) 1 else minLines,
                null,
                if (default(17) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}
