package app.settings

/** The app's theme; stored as "system", "light" or "dark" in that ordinal order. */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
