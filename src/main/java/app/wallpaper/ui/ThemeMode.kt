package app.wallpaper.ui

/**
 * State of the confirmation gallery's preference set-up: detail.Loading, detail.Ready or
 * [ErrorResult].
 */
abstract class ThemeMode
