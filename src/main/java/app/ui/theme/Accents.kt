package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The settings cards' accent on a dark background. */
val DarkAccent = Color(0xFF60A5FA)

/** The settings cards' accent on a light background. */
val LightAccent = Color(0xFF2563EB)

/** The settings screen's colours that are Compose colours (theme.ColorPalette holds packed longs). */
object ColorPalette {
    /** The destructive red on a dark background. */
    val errorRed = Color(0xFFF87171)

    /** The error colour on a dark background (the same red). */
    val errorDark = errorRed

    /** The accent on a dark / a light background ([DarkAccent], [LightAccent]). */
    val accentDark = DarkAccent
    val accentLight = LightAccent

    val mint = Color(theme.ColorPalette.mint.toULong())
    val pearl = Color(theme.ColorPalette.pearl.toULong())
    val accentBlue = Color(theme.ColorPalette.accentBlue.toULong())
}
