package settings

/** The settings screen's state under the name the storage section uses. */
typealias SettingsUiState = app.settings.SettingsState
