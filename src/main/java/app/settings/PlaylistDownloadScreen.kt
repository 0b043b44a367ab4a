/*
 * Renders the playlist download settings screen by collecting three flows from SettingsViewModel
 * and feeding them into a Scaffold and up to three dialogs. The alarm-permission dialog follows
 * the view model's flag, while the delete and download-time dialogs follow screen-local booleans
 * that the child content sets through callbacks. Permissions are re-checked on each resume through
 * a lifecycle observer. Each status message is shown as a snackbar and then cleared through the
 * view model.
 */
package app.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.DarkBackground
import app.theme.LightBackground
import app.theme.LocalDarkTheme

/**
 * viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recompositions
 * keep using the same SettingsViewModel.
 */
@Composable
fun PlaylistDownloadContent(
    onNavigateBack: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onAction: (() -> Unit)?,
    viewModel: SettingsViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState() // Collect state here
    val statusMessages by viewModel.statusMessages.collectAsState()
    val needsAlarmPermission by viewModel.needsAlarmPermissionFlow.collectAsState()
    val context = LocalContext.current
    // Plain remember keeps these flags across recompositions but not across configuration changes,
    // so an open dialog closes on rotation.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showPlaylistSheet by remember { mutableStateOf(false) }
    // Remembered so queued snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    val isDarkTheme = LocalDarkTheme.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Re-check state whenever the screen comes back to the foreground
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle that is already resumed replays ON_RESUME, so
        // permissions are also checked when the screen first appears.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshPermissions()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Keyed on lifecycleOwner: a new owner disposes this observer and registers a fresh one,
        // and leaving composition stops further refresh calls.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Routes system back through the same callback as the on-screen back action.
    BackHandler {
        onNavigateBack()
    }

    // Surface status messages as snackbars
    LaunchedEffect(statusMessages) {
        // Because statusMessages is a delegated property, it cannot be smart-cast, so orEmpty
        // below supplies the non-null String.
        if (!statusMessages.isNullOrEmpty()) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the message
            // is cleared only afterwards; a new message restarts this effect and cancels the
            // pending clear.
            snackbarHostState.showSnackbar(statusMessages.orEmpty())
            viewModel.clearStatusMessage()
        }
    }

    // Zero contentWindowInsets means the Scaffold adds no system-bar padding of its own.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = if (isDarkTheme) DarkBackground else LightBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        PaddedScreenContent(
            isDarkTheme = isDarkTheme,
            uiState = uiState,
            onBack = onNavigateBack,
            onLoadPlaylist = onNavigateToOnboarding,
            viewModel = viewModel,
            context = context,
            onSave = onAction,
            onShowPlaylistSheet = { showPlaylistSheet = true },
            onShowDeleteDialog = { showDeleteDialog = true },
            paddingValues = paddingValues
        )
    }

    // Show alarm permission dialog if needed
    if (needsAlarmPermission) {
        // Both the outside tap and "Not now" call dismissAlarmPermission; the dialog closes only
        // when needsAlarmPermissionFlow emits false.
        AlertDialog(
            onDismissRequest = { viewModel.dismissAlarmPermission() },
            confirmButton = {
                TextButton(onClick = { viewModel.requestAlarmPermission() }) {
                    Text("Allow")
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissAlarmPermission() }) {
                    Text("Not now")
                }
            },
            title = { Text("Alarm permission required") },
            text = { Text("Exact alarms are needed to start scheduled downloads on time.") }
        )
    }

    // Show delete confirmation dialog if needed
    if (showDeleteDialog) {
        // The deletion is requested before the dialog closes.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteDownloads()
                    showDeleteDialog = false
                }) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Delete downloads?") },
            text = { Text("All downloaded tracks will be removed from this device.") }
        )
    }

    if (showPlaylistSheet) {
        // Falls back to 08:00 when no daily time is set.
        val schedule = uiState.dailyTime ?: DailyTime(8, 0)
        // These values reset from the schedule each time the dialog reopens, but they are not
        // re-seeded if uiState changes while it is open.
        var hour by remember { mutableStateOf(schedule.hour) }
        var minute by remember { mutableStateOf(schedule.minute) }
        // Only Save passes the edited hour and minute to the view model; Cancel or dismissing
        // discards them.
        AlertDialog(
            onDismissRequest = { showPlaylistSheet = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.updateDownloadSchedule(hour, minute)
                    showPlaylistSheet = false
                }) {
                    Text("Save")
                }
            },
            dismissButton = {
                TextButton(onClick = { showPlaylistSheet = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Download time") },
            text = {
                ScheduleTimeInput(
                    hour = hour,
                    minute = minute,
                    onHourChange = { hour = it },
                    onMinuteChange = { minute = it }
                )
            }
        )
    }
}
