package preferences

/** The app's preferences store (SharedPreferences "wallpaper_prefs"), under the name MainActivity uses. */
typealias AppPreferences = app.photocache.PreferenceStore
