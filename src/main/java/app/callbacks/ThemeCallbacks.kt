package app.callbacks

/**
 * DispatchingFunction0's own case of the app, 19: the default of the theme's dark-mode flag
 * (Theme.darkThemeLocal), off unless the theme provides it.
 */
object ThemeCallbacks {
    @JvmStatic
    fun darkModeDefault(): Any? = false
}
