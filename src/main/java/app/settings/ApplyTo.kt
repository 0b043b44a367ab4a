package app.settings

/**
 * The screens a new wallpaper is set on. The declaration order is relied on: the reschedule maps
 * the ordinals onto "lock", "home", "both" and "both_different", and the setter onto the stored
 * "lock_screen", "home_screen", "both" and "both_different".
 */
enum class ApplyTo {
    LOCK_SCREEN,
    HOME_SCREEN,
    BOTH,
    BOTH_DIFFERENT,
}
