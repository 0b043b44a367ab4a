package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import theme.DesignTokens

/** The settings screen's background on the dark theme (the top of the app's dark gradient). */
val DarkBackground = Color(0xFF111827)

/** The settings screen's background on the light theme (the foot of the app's light gradient). */
val LightBackground = Color(0xFFF3F4F6)

/** The app theme's dark-mode flag under the name the settings screen reads (DesignTokens.chipTypography). */
val LocalDarkTheme: ProvidableCompositionLocal<Boolean>
    get() = DesignTokens.chipTypography
