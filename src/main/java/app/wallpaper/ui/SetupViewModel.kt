/*
 * Holds the setup mode chosen during onboarding. startSetup first publishes the mode through
 * startState, then saves it to the settings store in viewModelScope. onDone is called only after
 * the save finishes.
 */
package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.prefs.SettingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class SetupViewModel @Inject constructor(
    val settingsDataStore: SettingsDataStore,
) : ViewModel() {
    val startState = MutableStateFlow<WallpaperMode?>(null)
    val startStateFlow: StateFlow<WallpaperMode?> = startState.asStateFlow()

    fun startSetup(option: WallpaperMode, onDone: () -> Unit) {
        // Set before the coroutine starts, so observers see the choice even while saving is still
        // pending.
        startState.value = option
        viewModelScope.launch {
            settingsDataStore.saveSetupOption(option)
            // Runs only after saveSetupOption returns. If the save throws, onDone is never called.
            onDone()
        }
    }
}
