package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** Values the screens read from the theme. */
object DesignTokens {
    /**
     * Whether the dark theme is on: the cards pick white or dark text by it. Light unless provided;
     * it is the flag AppTheme (ChipStyles.renderChip) provides.
     */
    @Suppress("UNCHECKED_CAST")
    val chipTypography: ProvidableCompositionLocal<Boolean>
        get() = ChipStyles.chipTypography.local as ProvidableCompositionLocal<Boolean>
}
