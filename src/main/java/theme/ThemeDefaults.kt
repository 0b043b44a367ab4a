package theme

import androidx.compose.material3.Typography

/** The theme's typography: no caller names a style of its own, so Material3's defaults. */
object ThemeDefaults {
    @JvmField val typography: Typography = Typography()
}
