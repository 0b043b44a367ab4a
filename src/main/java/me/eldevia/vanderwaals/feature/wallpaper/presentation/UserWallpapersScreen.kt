/*
 * Renders the gallery route. FlagMissingPermissions receives the second and third permission
 * states. HistoryScreen then draws the content, with the back callback as its only navigation.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.history.HistoryScreen

/** MainActivity's "gallery" route: the user's wallpapers, the history of the applied ones. */
@Composable
fun UserWallpapersScreen(
    onBackClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    onExploreClick: () -> Unit,
    firstPermissionState: MutableState<Boolean>,
    secondPermissionState: MutableState<Boolean>,
    thirdPermissionState: MutableState<Boolean>,
    launcher: ActivityResultLauncher<Array<String>>,
) {
    FlagMissingPermissions(secondPermissionState, thirdPermissionState)
    HistoryScreen(onNavigateBack = onBackClicked)
}
