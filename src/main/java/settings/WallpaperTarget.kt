package settings

/** The screens a new wallpaper is set on, under the name the target setter uses. */
typealias WallpaperTarget = app.settings.ApplyTo
