/*
 * Wraps a Typography and copies eight of its text styles into public fields;
 * TypographyLocals.styles builds a new instance from the composition local on every read.
 */
package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Typography's styles, as the lowered code reads them from [TypographyLocals.styles]. */
class TypographyStyles(@JvmField val typography: Typography) {
    /**
     * Each field is read once, in the constructor, from the wrapped Typography.
     */
    @JvmField val headlineLarge: TextStyle = typography.headlineLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val titleSmall: TextStyle = typography.titleSmall
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
    @JvmField val titleLarge: TextStyle = typography.titleLarge
}
