package app.callbacks

/**
 * DispatchingFunction0's own case of the app, 19: the default of the theme's dark-mode flag
 * (Theme.darkThemeLocal), off unless the theme provides it. The merged case also read
 * h9.d_2.a and discarded it; no file holds that class, so the read is not copied.
 */
object ThemeCallbacks {
    @JvmStatic
    fun darkModeDefault(): Any? = false
}
