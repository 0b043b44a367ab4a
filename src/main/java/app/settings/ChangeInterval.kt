package app.settings

/**
 * How often the wallpaper changes. The declaration order is relied on: SettingsViewModelAction
 * maps the ordinals one to one onto SyncInterval, and the interval setter maps them onto the
 * stored codes ("unlock", "15min", "hourly", "3hours", "6hours", "12hours", "daily", "never").
 */
enum class ChangeInterval {
    EVERY_UNLOCK,
    FIFTEEN_MINUTES,
    HOURLY,
    THREE_HOURS,
    SIX_HOURS,
    TWELVE_HOURS,
    DAILY,
    NEVER,
}
