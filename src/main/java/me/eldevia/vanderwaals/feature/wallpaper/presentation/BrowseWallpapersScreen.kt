/*
 * Shows the synced catalog under a top bar, with a sort menu and buttons to the user's wallpapers
 * and settings. The list and the sort order are collected from the view model's state flows, so
 * any change recomposes the screen. On first composition a permission check may raise one of two
 * start-up dialog flags owned by the caller.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.wallpaper.ui.OnboardingSheetLambda
import app.wallpaper.ui.browse.BrowseViewModel

/** MainActivity's "browse" route: the synced catalog, sorted by the chosen order. */
@Composable
fun BrowseWallpapersScreen(
    backClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    onGalleryClick: () -> Unit,
    secondPermissionState: MutableState<Boolean>,
    thirdPermissionState: MutableState<Boolean>,
    launcher: ActivityResultLauncher<Array<String>>,
    browseViewModel: BrowseViewModel = viewModel(),
) {
    val wallpapers by browseViewModel.wallpapers.collectAsState()
    val order by browseViewModel.sortOrder.collectAsState()
    // Whether the sort menu is open; remembered across recompositions and handed to the menu
    // content along with the view model.
    val expanded = remember { mutableStateOf(false) }
    FlagMissingPermissions(secondPermissionState, thirdPermissionState)
    RouteScaffold("Browse wallpapers", backClicked) {
        Box(Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = { expanded.value = true }) { Text("Sort: ${order.label}") }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                // The menu items come from OnboardingSheetLambda, invoked directly with the
                // dropdown's column scope.
                OnboardingSheetLambda(browseViewModel, true, expanded, 3).invoke(this)
            }
        }
        // The message is shown above the list, not in its place; the LazyColumn is still composed,
        // with no items.
        if (wallpapers.isEmpty()) {
            Text("No wallpapers yet: sync the catalog in Settings.", Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // Items have no key, so rows are tracked by position when the sort order changes.
            items(wallpapers) { wallpaper ->
                ListItem(
                    headlineContent = { Text(wallpaper.id) },
                    supportingContent = { Text("${wallpaper.category} · ${wallpaper.source} · ${wallpaper.resolution}") },
                )
            }
        }
        Column(Modifier.padding(8.dp)) {
            TextButton(onClick = onGalleryClick) { Text("My wallpapers") }
            TextButton(onClick = onSettingsClick) { Text("Settings") }
        }
    }
}

/**
 * On opening, while [wallpaperPermissions] are missing, flags the start-up dialog that asks for them
 * ([thirdPermissionState]), or, once they were refused (the system would show a rationale), the one
 * that leads to the app's settings page ([secondPermissionState]).
 */
@Composable
internal fun FlagMissingPermissions(secondPermissionState: MutableState<Boolean>, thirdPermissionState: MutableState<Boolean>) {
    val activity = LocalContext.current as Activity
    // Keyed on Unit, the check runs once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        val missing = wallpaperPermissions().filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        when {
            // If any missing permission would show a rationale, only the settings flag is set,
            // even when others are simply missing. With nothing missing neither flag is touched,
            // and neither is ever reset here.
            missing.any { activity.shouldShowRequestPermissionRationale(it) } -> secondPermissionState.value = true
            missing.isNotEmpty() -> thirdPermissionState.value = true
        }
    }
}
