/*
 * Builds Material3 dark or light color schemes for Java callers. Both static factories pack their
 * first 36 colors, in parameter order, into a LongArray. They pass that array and the two masks to
 * scheme, which copies the library's default dark or light scheme and replaces each color whose
 * mask bit is clear. The position of a color in the array is also its mask bit index, so the
 * argument list, the array and the pick indices must stay in the same order.
 */
package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * darkColorScheme / lightColorScheme for Java callers: the colors as packed values, in the order of
 * the scheme's parameters, then the two defaults masks (bit i set: parameter i takes its default).
 * The last twelve are the fixed colors of later Material3 versions, which this one does not hold.
 */
object SchemeFactory {
    @JvmStatic
    fun darkScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceDim: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        primaryFixed: Long,
        primaryFixedDim: Long,
        onPrimaryFixed: Long,
        onPrimaryFixedVariant: Long,
        secondaryFixed: Long,
        secondaryFixedDim: Long,
        onSecondaryFixed: Long,
        onSecondaryFixedVariant: Long,
        tertiaryFixed: Long,
        tertiaryFixedDim: Long,
        onTertiaryFixed: Long,
        onTertiaryFixedVariant: Long,
        mask0: Int,
        mask1: Int,
    ): ColorScheme =
        scheme(darkColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest), mask0, mask1)

    /**
     * Same as darkScheme, but the defaults come from lightColorScheme().
     */
    @JvmStatic
    fun lightScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceDim: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        primaryFixed: Long,
        primaryFixedDim: Long,
        onPrimaryFixed: Long,
        onPrimaryFixedVariant: Long,
        secondaryFixed: Long,
        secondaryFixedDim: Long,
        onSecondaryFixed: Long,
        onSecondaryFixedVariant: Long,
        tertiaryFixed: Long,
        tertiaryFixedDim: Long,
        onTertiaryFixed: Long,
        onTertiaryFixedVariant: Long,
        mask0: Int,
        mask1: Int,
    ): ColorScheme =
        scheme(lightColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest), mask0, mask1)

    /** [base] with each color of [values] (in the scheme's parameter order) whose mask bit is clear. */
    private fun scheme(base: ColorScheme, values: LongArray, mask0: Int, mask1: Int): ColorScheme {
        // pick returns the library default when the color's mask bit is set, and otherwise the
        // caller's color built from the packed value. For example, index 33
        // (surfaceContainerHighest) reads bit 1 of mask1, so mask1 = 2 keeps the default for that
        // slot.
        fun pick(index: Int, default: Color): Color {
            // The masks are split at 32 because an Int shift uses only the low five bits of its
            // count: mask0 shr 33 would act as mask0 shr 1 and read primary's bit instead.
            val bit = if (index < 32) mask0 shr index else mask1 shr (index - 32)
            // The Long is taken as the Color's packed value bit for bit, not as an ARGB int. A
            // color from Color.Red.value.toLong() comes back as the same Color, while 0xFFFF0000
            // would not give red.
            return if (bit and 1 != 0) default else Color(values[index].toULong())
        }
        // copy keeps every field that is not listed here. Each index must equal that color's
        // position in the longArrayOf calls above; inserting a parameter without shifting these
        // indices would give colors to the wrong slots.
        return base.copy(
            primary = pick(0, base.primary),
            onPrimary = pick(1, base.onPrimary),
            primaryContainer = pick(2, base.primaryContainer),
            onPrimaryContainer = pick(3, base.onPrimaryContainer),
            inversePrimary = pick(4, base.inversePrimary),
            secondary = pick(5, base.secondary),
            onSecondary = pick(6, base.onSecondary),
            secondaryContainer = pick(7, base.secondaryContainer),
            onSecondaryContainer = pick(8, base.onSecondaryContainer),
            tertiary = pick(9, base.tertiary),
            onTertiary = pick(10, base.onTertiary),
            tertiaryContainer = pick(11, base.tertiaryContainer),
            onTertiaryContainer = pick(12, base.onTertiaryContainer),
            background = pick(13, base.background),
            onBackground = pick(14, base.onBackground),
            surface = pick(15, base.surface),
            onSurface = pick(16, base.onSurface),
            surfaceVariant = pick(17, base.surfaceVariant),
            onSurfaceVariant = pick(18, base.onSurfaceVariant),
            surfaceTint = pick(19, base.surfaceTint),
            inverseSurface = pick(20, base.inverseSurface),
            inverseOnSurface = pick(21, base.inverseOnSurface),
            error = pick(22, base.error),
            onError = pick(23, base.onError),
            errorContainer = pick(24, base.errorContainer),
            onErrorContainer = pick(25, base.onErrorContainer),
            outline = pick(26, base.outline),
            outlineVariant = pick(27, base.outlineVariant),
            scrim = pick(28, base.scrim),
            surfaceBright = pick(29, base.surfaceBright),
            surfaceDim = pick(30, base.surfaceDim),
            surfaceContainer = pick(31, base.surfaceContainer),
            surfaceContainerHigh = pick(32, base.surfaceContainerHigh),
            surfaceContainerHighest = pick(33, base.surfaceContainerHighest),
            surfaceContainerLow = pick(34, base.surfaceContainerLow),
            surfaceContainerLowest = pick(35, base.surfaceContainerLowest),
        )
    }
}
