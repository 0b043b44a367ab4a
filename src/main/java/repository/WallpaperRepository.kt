package repository

/** The engagement store that records wallpaper applies, under the name MainActivity uses. */
typealias WallpaperRepository = engagement.EngagementRepository
