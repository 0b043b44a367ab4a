package app.settings

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.data.storage.BookmarkDao
import app.photocache.SessionManager
import app.photocache.WallpaperRepository2
import app.worker.LocalDataSource
import engagement.HistoryLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datastore.prefs.ApplicationScope
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
public class SettingsViewModel @Inject constructor(
    wallpaperRepository: WallpaperRepository2,
    workManager: WorkManager,
    workScheduler: LocalDataSource,
    settingsDataStore: ApplicationScope,
    syncWallpaperCatalogUseCase: HistoryLoader,
    userPreferenceDao: BookmarkDao,
    bingManifestRepository: SessionManager,
    @ApplicationContext context: Context,
) : ViewModel() {

    public var hasLoaded: Boolean = false

    /**
     * The constructor arguments are kept as public properties so helper classes, such as
     * SyncWallpapersJob, can reach them.
     */
    val workManager: WorkManager = workManager
    val workScheduler: LocalDataSource = workScheduler
    val settingsDataStore: ApplicationScope = settingsDataStore
    val syncCatalogUseCase: HistoryLoader = syncWallpaperCatalogUseCase
    val bingManifestRepository: SessionManager = bingManifestRepository
    val context: Context = context

    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val intervalState: MutableStateFlow<ChangeInterval> = MutableStateFlow(ChangeInterval.DAILY)
    /**
     * These defaults are repeated in the initial SettingsState passed to stateIn below, so change
     * both together.
     */
    val dailyTimeState: MutableStateFlow<DailyTime> = MutableStateFlow(DailyTime(8, 0))
    val applyToState: MutableStateFlow<ApplyTo> = MutableStateFlow(ApplyTo.BOTH)
    val sourcesState: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(mapOf(Pair("GitHub Collections", true), Pair("Bing Wallpapers", false)))
    val lastSyncedAt: MutableStateFlow<Long> = MutableStateFlow(0L)
    val cacheBytes: MutableStateFlow<Long> = MutableStateFlow(0L)
    val isSyncing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val statusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Read-only views over the same flows, so a write to statusMessage or isSyncing shows up here.
     */
    val statusMessages: StateFlow<String?> = this.statusMessage.asStateFlow()
    val syncingState: StateFlow<Boolean> = this.isSyncing.asStateFlow()
    val needsAlarmPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val needsAlarmPermissionFlow: StateFlow<Boolean> = this.needsAlarmPermission.asStateFlow()
    val themeMode: MutableStateFlow<ThemeMode> = MutableStateFlow(ThemeMode.SYSTEM)
    val dailyPlaylistSize: MutableStateFlow<Int> = MutableStateFlow(15)
    val isPlaylistDownloading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val playlistDownloadProgress: MutableStateFlow<PlaylistDownloadProgress> = MutableStateFlow(PlaylistDownloadProgress())

    init {
        // State holders that are created but never read
        MutableStateFlow(false)
        MutableStateFlow(0.0f)
        MutableStateFlow("")
    }

    val wallpaperCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val edition: MutableStateFlow<String> = MutableStateFlow("lite")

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
     * The ten-flow combine passes values as an array indexed by argument position. Reordering the
     * flows breaks every cast below; for example, index 6 must stay cacheBytes. The download flag
     * and progress are merged into one pair so they fit in slot 9.
     */
    val uiState: StateFlow<SettingsState> = combine<Any?, SettingsState>(
        searchQuery,
        intervalState,
        dailyTimeState,
        applyToState,
        sourcesState,
        lastSyncedAt,
        cacheBytes,
        themeMode,
        dailyPlaylistSize,
        combine(isPlaylistDownloading, playlistDownloadProgress) { downloading, progress -> Pair(downloading, progress) },
    ) { values ->
        // Builds the screen state from the individual settings flows
        @Suppress("UNCHECKED_CAST")
        val playlist = values[9] as Pair<Boolean, PlaylistDownloadProgress>
        // Eagerly starts collecting in viewModelScope without waiting for a subscriber. Until the
        // first combined value arrives, the initial state shows "Calculating..." for the cache
        // size.
        @Suppress("UNCHECKED_CAST")
        val sources = values[4] as Map<String, Boolean>
        // A value of 0L is the unset default and is shown as "Never synced" instead of the epoch
        // date.
        val lastSynced = values[5] as Long
        SettingsState(
            values[0] as String,
            values[1] as ChangeInterval,
            values[2] as DailyTime,
            values[3] as ApplyTo,
            sources,
            Formatter.formatFileSize(context, values[6] as Long),
            if (lastSynced == 0L) "Never synced" else DateFormat.getDateTimeInstance().format(Date(lastSynced)),
            values[7] as ThemeMode,
            values[8] as Int,
            playlist.first,
            playlist.second,
        )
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
    )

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
        viewModelScope.launch { SyncNowTask(this@SettingsViewModel, 1).run() }
    }

    companion object {
        @JvmStatic
        fun launchSync(viewModel: SettingsViewModel) {
            viewModel.viewModelScope.launch { SyncNowTask(viewModel, 5).run() }
        }
    }
}
