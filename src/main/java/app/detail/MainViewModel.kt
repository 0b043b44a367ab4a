/*
 * Exposes detail-screen state as read-only StateFlows, each backed by a private or internal
 * MutableStateFlow. uiState is derived from two table-watching query flows, on the
 * wallpaper_history and wallpaper_metadata tables, whose latest values are passed through
 * HistoryMetadataLookup. The other flows are plain holders that callers update through methods.
 * checkLiveWallpaper asks LiveWallpaperInfo whether a live wallpaper is active and publishes the
 * result. toggleExpanded flips a UI flag.
 */
package app.detail

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.storage.HistoryDao
import app.data.storage.HistoryQuery
import app.data.storage.MetadataQuery
import app.database.QueryFlows
import app.media.LiveWallpaperInfo
import app.media.MediaSaver
import app.photocache.WallpaperRepositoryImpl
import app.usecase.UpdatePreferencesUseCase
import app.wallpaper.NextWallpaperCacheManager
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import home.WallpaperChangeState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * uiState starts collecting eagerly and stays MainUiState.Loading until both history and
 * metadata have emitted, since combine waits for each source. Null metadata is dropped and
 * repeated equal values are suppressed.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val wallpaperRepository: WallpaperRepositoryImpl,
    internal val historyDao: HistoryDao,
    internal val updatePreferencesUseCase: UpdatePreferencesUseCase,
    internal val workManager: WorkManager,
    internal val mediaSaver: MediaSaver,
    internal val application: Application,
    internal val nextWallpaperCacheManager: NextWallpaperCacheManager
) : ViewModel() {
    
    /**
     * Reactive state flow that automatically updates when either history or metadata changes
     */
    val uiState: StateFlow<Any> = combine(
        QueryFlows.createFlow(
            historyDao.database,
            false,
            arrayOf("wallpaper_history"),
            HistoryQuery(historyDao, 2)
        ),
        wallpaperRepository.metadataDao.let { metadataDao ->
            QueryFlows.createFlow(
                metadataDao.database,
                false,
                arrayOf("wallpaper_metadata"),
                MetadataQuery(metadataDao, 1)
            )
        }.filterNotNull().distinctUntilChanged()
    ) { history, metadata ->
        HistoryMetadataLookup()(history as WallpaperHistory?, metadata as List<WallpaperMetadata>)
    }
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MainUiState.Loading
    )
    
    /**
     * Starts collapsed (false) and changes only through toggleExpanded.
     */
    private val _expanded = MutableStateFlow(false)
    val expanded: StateFlow<Boolean> = _expanded.asStateFlow()

    /**
     * Internal, so other code in the same module can set the wallpaper-change state, while outside
     * callers only see status; it starts at IDLE.
     */
    internal val _status = MutableStateFlow(WallpaperChangeState.IDLE)
    val status: StateFlow<WallpaperChangeState> = _status.asStateFlow()

    /**
     * Null means no error message is recorded; like _status, it is writable from within the
     * module.
     */
    internal val _lastError = MutableStateFlow<String?>(null)
    val lastError: StateFlow<String?> = _lastError.asStateFlow()
    
    // Live wallpaper blocking detection
    private val _liveWallpaperBlocked = MutableStateFlow(false)
    val liveWallpaperBlocked: StateFlow<Boolean> = _liveWallpaperBlocked.asStateFlow()
    
    /**
     * First element is the display name and second the service name; both are written only when a
     * live wallpaper is detected. A later check that finds none clears only the blocked flag, so
     * this may still hold the earlier names.
     */
    private val _liveWallpaperInfo = MutableStateFlow<Pair<String?, String?>>(Pair("", null))
    val liveWallpaperInfo: StateFlow<Pair<String?, String?>> = _liveWallpaperInfo.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    fun refresh() {
        viewModelScope.launch {
        }
    }
    
    /**
     * Check if a live wallpaper is currently active and blocking normal wallpaper changes
     */
    fun checkLiveWallpaper() {
        try {
            // The result is destructured into an active flag and a service description that may be
            // null.
            val (isLiveWallpaperActive, liveWallpaperService) = LiveWallpaperInfo.getLiveWallpaperStatus(application)
            if (isLiveWallpaperActive) {
                val serviceName = LiveWallpaperInfo.getServiceName(application)
                // A null description falls back to a fixed label, so a (true, null) result
                // publishes "Live Wallpaper" with the looked-up service name.
                val friendlyName = liveWallpaperService ?: "Live Wallpaper"
                _liveWallpaperInfo.value = Pair(friendlyName, serviceName)
                // The info is written before the flag, so code that reads liveWallpaperInfo after
                // seeing blocked turn true finds the matching names.
                _liveWallpaperBlocked.value = true
                Log.d("MainViewModel", "Live wallpaper blocking detected: $liveWallpaperService ($serviceName)")
            } else {
                _liveWallpaperBlocked.value = false
            }
        } catch (e: Exception) {
            // Any exception is only logged, so both live-wallpaper flows keep their previous
            // values.
            Log.e("MainViewModel", "Error checking for live wallpaper", e)
        }
    }

    fun toggleExpanded() {
        // Each call flips the flag: the first call from the initial false expands, and the next
        // collapses.
        _expanded.value = !_expanded.value
    }
}
