package settings

/** The settings screen's theme setting under the name the theme setter uses. */
typealias ThemeMode = app.settings.ThemeMode
