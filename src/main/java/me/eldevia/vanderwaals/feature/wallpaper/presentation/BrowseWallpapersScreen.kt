package me.eldevia.vanderwaals.feature.wallpaper.presentation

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
    val expanded = remember { mutableStateOf(false) }
    RouteScaffold("Browse wallpapers", backClicked) {
        Box(Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = { expanded.value = true }) { Text("Sort: ${order.label}") }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                OnboardingSheetLambda(browseViewModel, true, expanded, 3).invoke(this)
            }
        }
        if (wallpapers.isEmpty()) {
            Text("No wallpapers yet: sync the catalog in Settings.", Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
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
