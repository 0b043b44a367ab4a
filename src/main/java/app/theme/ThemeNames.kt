package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import theme.Theme

/** The settings screen's background on the dark theme (the top of the app's dark gradient). */
val DarkBackground = Color(0xFF111827)

/** The settings screen's background on the light theme (the foot of the app's light gradient). */
val LightBackground = Color(0xFFF3F4F6)

/**
 * Whether the dark theme is on: the cards pick white or dark text by it. Light unless provided;
 * it is the flag the app's theme (Theme.render) provides.
 */
@Suppress("UNCHECKED_CAST")
val LocalDarkTheme: ProvidableCompositionLocal<Boolean>
    get() = Theme.darkThemeLocal.local as ProvidableCompositionLocal<Boolean>
