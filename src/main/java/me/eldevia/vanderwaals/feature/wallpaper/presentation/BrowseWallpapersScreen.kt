package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** MainActivity's "browse" route: the synced catalog. */
@Composable
fun BrowseWallpapersScreen(
    backClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    onGalleryClick: () -> Unit,
    secondPermissionState: MutableState<Boolean>,
    thirdPermissionState: MutableState<Boolean>,
    launcher: ActivityResultLauncher<Array<String>>,
) {
    RouteScaffold("Browse wallpapers", backClicked) {}
}
