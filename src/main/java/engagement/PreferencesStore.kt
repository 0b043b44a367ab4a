package engagement

import android.content.Context
import app.data.storage.HistoryDao
import app.photocache.CategoryPreferenceTracker
import app.photocache.ColorPreferenceRepository
import app.photocache.CompositionPreferenceUpdater
import app.photocache.PreferenceRepository
import app.photocache.PreferenceStore
import app.photocache.WallpaperRepository
import app.usecase.SelectNextWallpaperUseCase
import color.ColorPalette
import datastore.prefs.SettingsDataStore

/** The next-wallpaper selection under the name the DI graph (id 32) builds. */
class PreferencesStore(
    wallpaperRepository: WallpaperRepository,
    preferenceRepository: PreferenceRepository,
    categoryTracker: CategoryPreferenceTracker,
    colorRepository: ColorPreferenceRepository,
    compositionUpdater: CompositionPreferenceUpdater,
    colorPalette: ColorPalette,
    settings: SettingsDataStore,
    preferenceStore: PreferenceStore,
    historyDao: HistoryDao,
    context: Context,
) : SelectNextWallpaperUseCase(
    wallpaperRepository, preferenceRepository, categoryTracker, colorRepository, compositionUpdater,
    colorPalette, settings, preferenceStore, historyDao, context,
)
