package app.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.data.storage.BookmarkDao
import app.photocache.BingManifestRepository
import app.photocache.WallpaperRepository
import app.worker.LocalDataSource
import engagement.SyncWallpaperCatalogUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datastore.prefs.SettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow.emitSettingsSummary
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
public class SettingsViewModel @Inject constructor(
    wallpaperRepository: WallpaperRepository,
    workManager: WorkManager,
    workScheduler: LocalDataSource,
    settingsDataStore: SettingsDataStore,
    syncWallpaperCatalogUseCase: SyncWallpaperCatalogUseCase,
    userPreferenceDao: BookmarkDao,
    bingManifestRepository: BingManifestRepository,
    @ApplicationContext context: Context,
) : ViewModel() {

    @JvmField
    public var hasLoaded: Boolean = false

    /**
     * The constructor arguments are kept as public properties so helper classes, such as
     * SyncWallpapersJob, can reach them.
     */
    @JvmField val workManager: WorkManager = workManager
    @JvmField val workScheduler: LocalDataSource = workScheduler
    @JvmField val settingsDataStore: SettingsDataStore = settingsDataStore
    @JvmField val syncCatalogUseCase: SyncWallpaperCatalogUseCase = syncWallpaperCatalogUseCase
    @JvmField val wallpaperRepository: WallpaperRepository = wallpaperRepository
    @JvmField val bingManifestRepository: BingManifestRepository = bingManifestRepository
    @JvmField val context: Context = context

    @JvmField val selectionMode: MutableStateFlow<String> = MutableStateFlow("")
    @JvmField val intervalState: MutableStateFlow<ChangeInterval> = MutableStateFlow(ChangeInterval.DAILY)
    /**
     * These defaults are repeated in the initial SettingsState passed to stateIn below, so change
     * both together.
     */
    @JvmField val dailyTimeState: MutableStateFlow<DailyTime> = MutableStateFlow(DailyTime(8, 0))
    @JvmField val applyToState: MutableStateFlow<ApplyTo> = MutableStateFlow(ApplyTo.BOTH)
    @JvmField val sourcesState: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(mapOf(Pair("GitHub Collections", true), Pair("Bing Wallpapers", false)))
    @JvmField val lastSyncedAt: MutableStateFlow<Long> = MutableStateFlow(0L)
    @JvmField val cacheBytes: MutableStateFlow<Long> = MutableStateFlow(0L)
    @JvmField val isSyncing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    @JvmField val statusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Read-only views over the same flows, so a write to statusMessage or isSyncing shows up here.
     */
    val statusMessages: StateFlow<String?> = this.statusMessage.asStateFlow()
    val syncingState: StateFlow<Boolean> = this.isSyncing.asStateFlow()
    @JvmField val needsAlarmPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val needsAlarmPermissionFlow: StateFlow<Boolean> = this.needsAlarmPermission.asStateFlow()
    @JvmField val themeMode: MutableStateFlow<ThemeMode> = MutableStateFlow(ThemeMode.SYSTEM)
    @JvmField val dailyPlaylistSize: MutableStateFlow<Int> = MutableStateFlow(15)
    @JvmField val isPlaylistDownloading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val playlistDownloadProgress: MutableStateFlow<PlaylistDownloadProgress> = MutableStateFlow(PlaylistDownloadProgress())

    init {
        // State holders that are created but never read
        MutableStateFlow(false)
        MutableStateFlow(0.0f)
        MutableStateFlow("")
    }

    @JvmField val wallpaperCount: MutableStateFlow<Int> = MutableStateFlow(0)
    @JvmField val edition: MutableStateFlow<String> = MutableStateFlow("lite")

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * the flows its collectors write into.
     */
    init {
        viewModelScope.launch {
            settingsDataStore.settingsFlow.collect(SettingsFlowCollector(this@SettingsViewModel, 0))
        }
        viewModelScope.launch { SettingsLoadTask(this@SettingsViewModel).run() }
        viewModelScope.launch {
            // Watches only WorkManager jobs tagged "manual_playlist_download". The tag must match
            // the one used when that work is enqueued.
            workManager.getWorkInfosByTagLiveData("manual_playlist_download").asFlow()
                .collect(SettingsFlowCollector(this@SettingsViewModel, 1))
        }
    }

    /**
     * The ten-flow combine passes values as an array indexed by argument position, and
     * emitSettingsSummary (app/flow/SummaryFlowBuilder.kt) casts each slot, so the order must stay.
     * cacheBytes (slot 6) only triggers a new cache measurement; the summary measures the cache
     * folder itself. The download flag and progress are merged into one pair so they fit in slot 9.
     * Collection starts eagerly in viewModelScope; until the first combined value arrives, the
     * initial state shows "Calculating..." for the cache size.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<SettingsState> = combineTransform<Any?, Any?>(
        selectionMode,
        intervalState,
        dailyTimeState,
        applyToState,
        sourcesState,
        lastSyncedAt,
        cacheBytes,
        themeMode,
        dailyPlaylistSize,
        combine(isPlaylistDownloading, playlistDownloadProgress, ProgressCombiner(3, null) as suspend (Boolean, PlaylistDownloadProgress) -> Pair<Boolean, PlaylistDownloadProgress>),
    ) { values ->
        emitSettingsSummary(this@SettingsViewModel, values)
    }.flowOn(Dispatchers.Default).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SettingsState(
            "personalized",
            ChangeInterval.DAILY,
            DailyTime(8, 0),
            ApplyTo.BOTH,
            mapOf(Pair("GitHub Collections", true), Pair("Bing Wallpapers", false)),
            "Calculating...",
            "Never synced",
            ThemeMode.SYSTEM,
            15,
            false,
            PlaylistDownloadProgress(),
        ),
    ) as StateFlow<SettingsState>

    /**
     * Called when the user acknowledges that wallpaper timing may be inexact.
     *
     * Clears the alarm-permission prompt, updates the status message to inform the user,
     * and continues with asynchronous work.
     */
    public fun showInexactTimingWarning() {
        // The prompt is cleared and the warning posted before the task is launched, so the UI
        // updates even if the task takes a while.
        needsAlarmPermission.value = false
        statusMessage.value = "Wallpaper timing may be inexact without alarm permission"
        viewModelScope.launch(block = SettingsViewModelAction(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** "Allow" on the exact-alarm prompt: opens the system's exact-alarm settings (SettingsAction 4). */
    fun requestAlarmPermission() {
        SettingsAction(this, 4).invoke()
    }

    /** "Not now" on the exact-alarm prompt: goes on with inexact timing (SettingsAction 5). */
    fun dismissAlarmPermission() {
        SettingsAction(this, 5).invoke()
    }

    /** Picks the screens a new wallpaper is set on (settings edit 13), then reschedules. */
    fun setApplyTo(target: ApplyTo) {
        viewModelScope.launch { runSettingsEdit(13, this@SettingsViewModel, target) }
    }

    /** Sets the daily change time (settings edit 14), then reschedules. */
    fun setDailyTime(time: DailyTime) {
        viewModelScope.launch { runSettingsEdit(14, this@SettingsViewModel, time) }
    }

    /** Sets how often the wallpaper changes (settings edit 15), then reschedules or asks for exact alarms. */
    fun setChangeInterval(interval: ChangeInterval) {
        viewModelScope.launch { runSettingsEdit(15, this@SettingsViewModel, interval) }
    }

    /** Stores the selection mode, "auto" or "personalized" (settings edit 16). */
    fun setMode(mode: String) {
        viewModelScope.launch { runSettingsEdit(16, this@SettingsViewModel, mode) }
    }

    /** The mode card's switch: on is "personalized", off is "auto". */
    fun setPersonalizedMode(enabled: Boolean) {
        setMode(if (enabled) "personalized" else "auto")
    }

    /** Sets the app's theme (settings edit 17). */
    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { runSettingsEdit(17, this@SettingsViewModel, mode) }
    }

    /** Switches a source on or off by the name the screen shows ("GitHub Collections", "Bing Wallpapers"). */
    fun setSourceEnabled(name: String, enabled: Boolean) {
        viewModelScope.launch { runSourceToggle(this@SettingsViewModel, enabled, name) }
    }

    /** Sets how many wallpapers the daily playlist downloads. */
    fun setDailyPlaylistSize(size: Int) {
        dailyPlaylistSize.value = size
        viewModelScope.launch { settingsDataStore.saveDailyPlaylistSize(size) }
    }

    /** Syncs the wallpaper catalog now (SettingsAction 2). */
    fun syncWallpapers() {
        SettingsAction(this, 2).invoke()
    }

    /** Clears the wallpaper cache and reports the freed size (SettingsViewModelAction 0). */
    fun clearCache() {
        viewModelScope.launch(block = SettingsViewModelAction(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /** The playlist screen's name for clearCache. */
    fun deleteDownloads() {
        clearCache()
    }

    /** Downloads the daily playlist now, with progress (SettingsAction 1). */
    fun downloadPlaylistNow() {
        SettingsAction(this, 1).invoke()
    }

    /** The playlist screen's download time: the daily change time. */
    fun updateDownloadSchedule(hour: Int, minute: Int) {
        setDailyTime(DailyTime(hour, minute))
    }

    /**
     * Runs when the settings screen resumes: after a trip to the exact-alarm settings
     * (SettingsAction 4 set hasLoaded), reports whether the permission was granted and reschedules.
     */
    fun refreshPermissions() {
        // This runs only on the first resume after SettingsAction kind 4 set hasLoaded. Clearing
        // the flag first means each trip to the settings screen is checked once.
        if (hasLoaded && Build.VERSION.SDK_INT >= 31) {
            hasLoaded = false
            // A null or non-AlarmManager service is treated as permission not granted.
            val alarm = context.getSystemService("alarm") as? AlarmManager
            if (alarm != null && alarm.canScheduleExactAlarms()) {
                statusMessage.value = "Alarm permission granted! Wallpapers will change on time."
                viewModelScope.launch(block = SettingsViewModelAction(this, null, 2) as suspend CoroutineScope.() -> Unit)
            } else {
                statusMessage.value = "Permission not granted. Wallpaper timing may be inexact."
                viewModelScope.launch(block = SettingsViewModelAction(this, null, 3) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** Clears the status message once the screen has shown it. */
    fun clearStatusMessage() {
        statusMessage.value = null
    }

    /** Reschedules the wallpaper change with the current interval, daily time and target screens. */
    fun scheduleWallpaperChanges() {
        syncNow(this)
    }

    companion object {
        @JvmStatic
        fun syncNow(viewModel: SettingsViewModel) {
            viewModel.viewModelScope.launch(block = SettingsViewModelAction(viewModel, null, 5) as suspend CoroutineScope.() -> Unit)
        }
    }
}
