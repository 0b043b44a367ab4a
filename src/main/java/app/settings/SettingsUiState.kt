package app.settings

/** The settings screen's state under the name its section composables use. */
typealias SettingsUiState = SettingsState
