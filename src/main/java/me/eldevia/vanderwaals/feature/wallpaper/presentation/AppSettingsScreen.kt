/*
 * Shows the settings screen with a working back action; its change-wallpaper and analytics actions
 * do nothing.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.compose.runtime.Composable
import app.settings.SettingsScreen

/** MainActivity's "app_settings" route: the settings screen. */
@Composable
fun AppSettingsScreen(onBackClicked: () -> Unit) {
    SettingsScreen(onBack = onBackClicked, onChangeWallpaper = {}, onOpenAnalytics = {})
}
