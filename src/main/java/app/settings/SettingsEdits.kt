/*
 * Applies settings-screen changes. Each branch first writes the new value into the view model's
 * state so the screen updates, then persists it through settingsDataStore or a DataStore edit. The
 * screen-target, daily-time and interval edits then reschedule wallpaper changes. Enum values
 * become stored strings by ordinal, so each enum's declaration order fixes its codes.
 * runSourceToggle follows the same order for one source: the state map first, then the stored flag
 * under "github" or "bing".
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import datastore.prefs.SaveSelectionModeEdit
import datastore.prefs.SaveThemeModeEdit
import datastore.prefs.dataStore
import java.time.LocalTime
/**
 * The settings edits that androidx.lifecycle.k0 runs as its kinds 12 to 17: 12 loads the
 * wallpaper count, 13 the target screens, 14 the daily time, 15 the interval, 16 the mode and
 * 17 the theme. [receiver] is the view model (kind 12 takes it as [captured]) and [captured] the
 * new value.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun runSettingsEdit(kind: Int, receiver: Any?, captured: Any?): Any? {
    val d = kind
    val f = receiver
    val g = captured
    when (d) {
        12 -> {
            // Kind 12 reads the view model from captured and ignores receiver.
            val outerInstance = g as SettingsViewModel

            // The count is the size of the full list that the repository loads.
            outerInstance.wallpaperCount.value = outerInstance.wallpaperRepository.getAllWallpapers().size
        }
        13 -> {
            val newCard = g as ApplyTo
            val outerInstance = f as SettingsViewModel

            outerInstance.applyToState.value = newCard

            // Maps the ordinal to the stored code: BOTH (ordinal 2) gives "both". A new ApplyTo
            // constant needs a branch here, or this throws.
            val settingsLocation = when (newCard.ordinal) {
                0 -> "lock_screen"
                1 -> "home_screen"
                2 -> "both"
                3 -> "both_different"
                else -> throw NoWhenBranchMatchedException()
            }
            outerInstance.settingsDataStore.saveWallpaperTarget(settingsLocation)
            outerInstance.scheduleWallpaperChanges()
        }
        14 -> {
            val time = g as DailyTime
            val outerInstance = f as SettingsViewModel

            outerInstance.dailyTimeState.value = time
            // The stored interval is the enum name in lower case, so DAILY gives "daily"; the cast
            // throws if the state holds anything else.
            val settingsTransitionTime = (outerInstance.intervalState.value as ChangeInterval).name.lowercase()
            // LocalTime.of throws DateTimeException for an hour outside 0..23 or a minute outside
            // 0..59.
            outerInstance.settingsDataStore.saveChangeInterval(settingsTransitionTime, LocalTime.of(time.hour, time.minute))
            outerInstance.scheduleWallpaperChanges()
        }
        15 -> {
            val captured = g as ChangeInterval
            val outerInstance = f as SettingsViewModel

            val timeState = outerInstance.dailyTimeState
            outerInstance.intervalState.value = captured
            // For example, SIX_HOURS (ordinal 4) gives "6hours".
            val transitionTime = when (captured.ordinal) {
                0 -> "unlock"
                1 -> "15min"
                2 -> "hourly"
                3 -> "3hours"
                4 -> "6hours"
                5 -> "12hours"
                6 -> "daily"
                7 -> "never"
                else -> throw NoWhenBranchMatchedException()
            }

            // Only DAILY carries a time of day; every other interval is saved with null.
            val dailyTime = if (captured == ChangeInterval.DAILY) {
                val time = timeState.value as DailyTime
                LocalTime.of(time.hour, time.minute)
            } else {
                null
            }
            outerInstance.settingsDataStore.saveChangeInterval(transitionTime, dailyTime)

            // On Android 12 and later, any interval other than NEVER checks exact alarms. If they
            // are not allowed, the permission-prompt flag is set and rescheduling is skipped,
            // although the interval is already saved.
            if ((captured != ChangeInterval.NEVER) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                // If the service is not an AlarmManager, the null makes the check below false and
                // scheduling goes ahead.
                val alarmManager = outerInstance.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                if (alarmManager?.canScheduleExactAlarms() == false) {
                    outerInstance.needsAlarmPermission.value = true
                    return Unit
                }
            }

            outerInstance.scheduleWallpaperChanges()
        }
        16 -> {
            val captured = g as String
            val outerInstance = f as SettingsViewModel

            val sourceStates = outerInstance.sourcesState
            val preferencesRepo = outerInstance.settingsDataStore
            outerInstance.selectionMode.value = captured
            preferencesRepo.context.dataStore.edit(SaveSelectionModeEdit(captured, null) as suspend (MutablePreferences) -> Unit)
            // Only "auto" also switches the Bing source on; every other mode ends after the save.
            if (captured != "auto") {
                return Unit
            }
            // A new map is assigned instead of changing the old one, so the state receives a new
            // value.
            val currentSelection = sourceStates.value as Map<String, Boolean>
            val enabledSet = currentSelection.toMutableMap()
            enabledSet["Bing Wallpapers"] = true
            sourceStates.value = enabledSet
            preferencesRepo.setSourceEnabled("bing", true)
        }
        17 -> {
            val outerInstance = f as SettingsViewModel
            val captured = g as ThemeMode

            // A. Update UI State Immediately
            outerInstance.themeMode.value = captured
            Log.d("SettingsViewModel", "_themeMode updated to: $captured")

            // B. Map Enum to String
            val storageString = when (captured.ordinal) {
                0 -> "system"
                1 -> "light"
                2 -> "dark"
                else -> throw NoWhenBranchMatchedException()
            }
            Log.d("SettingsViewModel", "Writing to DataStore: $storageString")

            // A failed write is logged and swallowed; themeMode already holds the new value, so
            // the screen shows it even then.
            try {
                // C. Update DataStore (Disk)
                outerInstance.settingsDataStore.context.dataStore.edit(
                    SaveThemeModeEdit(storageString, null) as suspend (MutablePreferences) -> Unit
                )
                Log.d("SettingsViewModel", "✓ DataStore update completed")
            } catch (e: Exception) {
                Log.e("SettingsViewModel", "✗ DataStore update failed", e)
            }

            Log.d("SettingsViewModel", "=== THEME UPDATE FINISHED ===")
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return Unit
}

/**
 * Switches one source on the settings screen (androidx.room.r0_2 kind 1): [viewModel] is the
 * SettingsViewModel, [engine] the source's name as the screen shows it.
 */
internal suspend fun runSourceToggle(viewModel: Any?, enabled: Boolean, engine: Any?) {
    val engineName = engine as String
    val settingsViewModel = viewModel as SettingsViewModel
    val sourcesState = settingsViewModel.sourcesState
    val newEngines = sourcesState.value.toMutableMap()
    newEngines[engineName] = enabled
    sourcesState.value = newEngines
    // The match is case-sensitive: a name containing "GitHub" maps to "github", and any other
    // name, such as "Bing Wallpapers", maps to "bing".
    val engineId = if (engineName.contains("GitHub", false)) "github" else "bing"
    settingsViewModel.settingsDataStore.setSearchEngineEnabled(engineId, enabled)
}
