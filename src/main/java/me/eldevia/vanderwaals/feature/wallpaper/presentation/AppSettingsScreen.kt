package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.compose.runtime.Composable

/** MainActivity's "app_settings" route. */
@Composable
fun AppSettingsScreen(onBackClicked: () -> Unit) {
    RouteScaffold("Settings", onBackClicked) {}
}
