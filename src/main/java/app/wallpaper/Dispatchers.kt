package app.wallpaper

import engagement.PreferencesStore

/** The next-wallpaper cache under the name the DI graph (id 44) builds. */
class Dispatchers(preferencesStore: PreferencesStore) : NextWallpaperCacheManager(preferencesStore)
