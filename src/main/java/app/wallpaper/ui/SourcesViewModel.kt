package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.prefs.SettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** State holder for the content sources screen. */
@HiltViewModel
class SourcesViewModel @Inject constructor(
    internal val settingsDataStore: SettingsDataStore
) : ViewModel() {

    /**
     * Starts true, but init clears it on the first coroutine run.
     */
    private val _showScanningDialog = MutableStateFlow(true)
    val showScanningDialog: StateFlow<Boolean> = _showScanningDialog.asStateFlow()

    /**
     * Stays false until settings first emit, then true when either mode is enabled.
     */
    private val _canProceed = MutableStateFlow(false)
    val canProceed: StateFlow<Boolean> = _canProceed.asStateFlow()

    private val _sourceMode = MutableStateFlow("lite")
    val sourceMode: StateFlow<String> = _sourceMode.asStateFlow()

    /** The community collection (GitHub) and Bing toggles, as last read from or written to the store. */
    private val _githubEnabled = MutableStateFlow(true)
    val githubEnabled: StateFlow<Boolean> = _githubEnabled.asStateFlow()

    private val _bingEnabled = MutableStateFlow(false)
    val bingEnabled: StateFlow<Boolean> = _bingEnabled.asStateFlow()

    /** Copied once from a settings snapshot by androidx.room.q1_2 kind 8. */
    internal val autoChangeEnabled = MutableStateFlow(false)
    internal val notificationsEnabled = MutableStateFlow(false)
    internal val applyTo = MutableStateFlow("both")

    init {
        // collect never returns while the flow is active, so anything placed after it would not
        // run. The flag is cleared first for that reason.
        viewModelScope.launch {
            _showScanningDialog.value = false

            // Keep the enable button state in sync with the stored settings
            settingsDataStore.settingsFlow.collect { settings ->
                _canProceed.value = settings.internalModeEnabled || settings.wallpaperModeEnabled
                _githubEnabled.value = settings.internalModeEnabled
                _bingEnabled.value = settings.wallpaperModeEnabled
            }
        }
    }

    /** The community collection switch: stored at once, so canProceed follows it. */
    fun setCommunityEnabled(enabled: Boolean) {
        _githubEnabled.value = enabled
        viewModelScope.launch {
            settingsDataStore.setSourceEnabled("github", enabled)
        }
    }

    /** The Bing switch: stored at once, as the sources' save step stores it ("bing"). */
    fun setBingEnabled(enabled: Boolean) {
        _bingEnabled.value = enabled
        viewModelScope.launch {
            settingsDataStore.setSourceEnabled("bing", enabled)
        }
    }
}
