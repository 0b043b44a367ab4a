package detail

import app.wallpaper.ui.ThemeMode

/** The preferences are not set up yet, or being set up. */
data object Loading : ThemeMode()
