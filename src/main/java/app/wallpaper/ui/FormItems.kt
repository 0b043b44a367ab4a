package app.wallpaper.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.worker.SyncInterval

/** FormItems: the application settings list under its lowered name, OnboardingListContent over untyped states. */
@Suppress("UNCHECKED_CAST")
internal fun FormItems(showEveryUnlock: Boolean, settings: ApplicationSettingsViewModel, wallpaperState: State<*>,
              frequencyState: State<*>, scheduleState: MutableState<*>, lockState: State<*>) =
    OnboardingListContent(showEveryUnlock, settings, wallpaperState as State<Boolean>,
        frequencyState as State<SyncInterval>, scheduleState as MutableState<Boolean>, lockState as State<Boolean>)
