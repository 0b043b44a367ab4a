package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Values the screens read from the theme. */
object DesignTokens {
    /** Whether the dark theme is on: the cards pick white or dark text by it. Light unless provided. */
    val chipTypography: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
