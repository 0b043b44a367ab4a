/*
 * Collects the user's setup choices (screens, change interval, daily time) in state flows and
 * applies them when setup is started. The choose methods only update those flows, so they must run
 * before startUsing, which reads their current values once. startUsing saves the choices to
 * SettingsDataStore, marks setup complete, schedules wallpaper changes through the scheduler and
 * reports each stage on startStateFlow. If a timed interval lacks exact-alarm permission, it
 * raises a permission prompt; dismissAlarmPermission hides that prompt, posts an inexact-timing
 * warning and schedules again with the current interval.
 */
package app.wallpaper.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.photocache.ManifestRepository
import app.photocache.PreferenceRepository
import app.photocache.WallpaperRepository
import app.usecase.SelectNextWallpaperUseCase
import app.worker.LocalDataSource
import app.worker.SyncInterval
import app.worker.code
import datastore.prefs.SettingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ApplicationSettingsViewModel
    @Inject
    constructor(
        internal val workScheduler: LocalDataSource,
        internal val workManager: WorkManager,
        selectNextWallpaperUseCase: SelectNextWallpaperUseCase,
        internal val settingsDataStore: SettingsDataStore,
        private val preferenceRepository: PreferenceRepository,
        private val manifestRepository: ManifestRepository,
        private val wallpaperRepository: WallpaperRepository,
        @param:ApplicationContext private val context: Context,
    ) : ViewModel() {
        // Defaults to BOTH; startUsing turns the chosen mode into the target string it saves.
        internal val _displayModeState = MutableStateFlow(DisplayMode.BOTH)
        val displayModeFlow = _displayModeState.asStateFlow()

        internal val _scheduleState = MutableStateFlow(SyncInterval.EVERY_UNLOCK)
        val scheduleFlow = _scheduleState.asStateFlow()

        // Saved only with a DAILY interval; every other interval is saved with a null time.
        internal val _timeState =
            MutableStateFlow(java.time.LocalTime.of(9, 0))
        val timeFlow = _timeState.asStateFlow()

        internal val _intervalState = MutableStateFlow(15)

        private val _sourceState = MutableStateFlow(NodeMeasure.Default)
        val sourceFlow = _sourceState.asStateFlow()

        // Set true by startUsing for a timed interval without exact-alarm permission; cleared
        // again by dismissAlarmPermission.
        private val _alarmPermissionState = MutableStateFlow(false)
        val alarmPermissionFlow = _alarmPermissionState.asStateFlow()

        // Null until the permission prompt is dismissed, then holds the warning text for the UI.
        private val _inexactWarningState = MutableStateFlow<String?>(null)
        val inexactWarningFlow = _inexactWarningState.asStateFlow()

        // Hides the prompt, posts the warning and schedules once more with whatever interval is
        // selected now.
        fun dismissAlarmPermission() {
            _alarmPermissionState.value = false
            _inexactWarningState.value = "Wallpaper timing may be inexact without alarm permission"
            android.util.Log.w("ApplicationSettingsVM", "User dismissed alarm permission, proceeding with inexact scheduling")
            viewModelScope.launch {
                workScheduler.scheduleForMode(_scheduleState.value)
            }
        }

        // Moves from NotStartedState through StartingState at 0.5, 0.7 and 0.95 to StartedState,
        // or to ErrorState if any step throws.
        internal val _startState = MutableStateFlow<AppState>(NotStartedState)
        val startStateFlow = _startState.asStateFlow()

        fun chooseUpdateInterval(interval: SyncInterval) {
            _scheduleState.value = interval
        }

        fun chooseWallpaperScreens(mode: DisplayMode) {
            _displayModeState.value = mode
        }

        /**
         * "Start Using Vanderwaals": stores the chosen screens, interval and daily time, marks the
         * setup finished and schedules the changes. Without exact-alarm permission a timed
         * interval runs inexactly and the permission prompt is shown.
         */
        fun startUsing() {
            viewModelScope.launch {
                try {
                    _startState.value = StartingState("Saving settings...", 0.5f)
                    // Exhaustive mapping, for example BOTH_DIFFERENT becomes "both_different"; a
                    // new DisplayMode value makes this fail to compile until a branch is added.
                    val target = when (_displayModeState.value) {
                        DisplayMode.LOCK_SCREEN -> "lock_screen"
                        DisplayMode.HOME_SCREEN -> "home_screen"
                        DisplayMode.BOTH -> "both"
                        DisplayMode.BOTH_DIFFERENT -> "both_different"
                    }
                    val interval = _scheduleState.value
                    settingsDataStore.saveWallpaperTarget(target)
                    // With DAILY and the default time, the interval code is saved with 09:00; with
                    // EVERY_UNLOCK the time is null.
                    settingsDataStore.saveChangeInterval(interval.code, if (interval == SyncInterval.DAILY) _timeState.value else null)
                    // Setup is recorded as complete before scheduling runs, so a scheduling
                    // failure still leaves it marked complete.
                    settingsDataStore.markSetupCompleted()
                    settingsDataStore.saveSetupCompletedTime(System.currentTimeMillis())
                    _startState.value = StartingState("Setting up auto-change...", 0.7f)
                    // EVERY_UNLOCK and NEVER need no alarm, so the permission check applies only
                    // to the other intervals.
                    if (interval != SyncInterval.EVERY_UNLOCK && interval != SyncInterval.NEVER &&
                        !workScheduler.canScheduleExactAlarms()
                    ) {
                        _alarmPermissionState.value = true
                    }
                    // Scheduling runs whether or not permission exists; the prompt is only a
                    // notice.
                    workScheduler.scheduleForMode(interval)
                    _startState.value = StartingState("Finalizing...", 0.95f)
                    // Replaces "Finalizing..." immediately, so a StateFlow collector may never see
                    // the 0.95 step.
                    _startState.value = StartedState
                } catch (e: Exception) {
                    android.util.Log.e("ApplicationSettingsVM", "Error starting", e)
                    // A null exception message is reported as "Unknown error".
                    _startState.value = ErrorState(e.message ?: "Unknown error")
                }
            }
        }
    }
