package compose.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import compose.lambda.ComposableContent

object ComposeHelpers {
    /**
     * Runs real composable code inside the current composition: a composable lambda is, at run
     * time, a function of the real composer and a changed value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emit(composer: Composer, content: @Composable () -> Unit) {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 1)
    }

    /** The value of real composable code (a read of a composition local, say) in the current composition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> read(composer: androidx.compose.runtime.Composer, value: @Composable () -> T): T =
        (value as (androidx.compose.runtime.Composer, Int) -> T).invoke(composer, 0)

    /** CompositionLocalProvider(value) { content() } */
    @JvmStatic
    fun provideValue(value: ProvidedValue<*>, content: ComposableContent, composer: Composer, changed: Int) {
        emit(composer) { CompositionLocalProvider(value, content.content()) }
    }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Updater.updateChangedFlags(flags)

    /** A color as the lowered code passes it: the packed value of Color. */
    @JvmStatic
    fun color(value: Long): Color = Color(value.toULong())

    /** A TextUnit from its packed value: the unit type in the high bits, the float in the low 32. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic
    fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
