package theme

import androidx.compose.ui.graphics.Color

/** The onboarding screens' accent as a Compose colour (theme.Palette's accent). */
val AccentColor: Color = Color(Palette.accent.toULong())
