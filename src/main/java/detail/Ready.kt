package detail

import app.wallpaper.ui.ThemeMode

/** The preferences are stored; the onboarding can go on. */
data object Ready : ThemeMode()
