package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** MainActivity's "gallery" route: the user's wallpapers. */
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
    RouteScaffold("My wallpapers", onBackClicked) {}
}
