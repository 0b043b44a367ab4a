package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.worker.SyncInterval

/**
 * application_settings, the last onboarding step: which screens get the wallpapers and how often
 * they change; "Start Using Vanderwaals" stores both, marks the setup finished and schedules the
 * changes. Without exact-alarm permission the prompt's "Not now" goes on with inexact timing.
 */
@Composable
fun ApplicationSettingsScreen(
    onNext: () -> Unit,
    onBack: () -> Unit,
    viewModel: ApplicationSettingsViewModel = hiltViewModel(),
) {
    val displayMode by viewModel.displayModeFlow.collectAsState()
    val interval by viewModel.scheduleFlow.collectAsState()
    val startState by viewModel.startStateFlow.collectAsState()
    val askAlarm by viewModel.alarmPermissionFlow.collectAsState()
    val warning by viewModel.inexactWarningFlow.collectAsState()
    // Goes on once started, unless the alarm prompt is still open.
    LaunchedEffect(startState, askAlarm) {
        if (startState == StartedState && !askAlarm) onNext()
    }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Wallpaper Settings", style = MaterialTheme.typography.headlineSmall)
            Text("Apply to")
            for (mode in DisplayMode.values()) {
                FilterChip(selected = mode == displayMode, onClick = { viewModel.chooseWallpaperScreens(mode) }, label = { Text(mode.label) })
            }
            Text("Change wallpaper")
            for (option in SyncInterval.values()) {
                FilterChip(selected = option == interval, onClick = { viewModel.chooseUpdateInterval(option) }, label = { Text(option.label) })
            }
            warning?.let { Text(it) }
            when (val current = startState) {
                is StartingState -> Text(current.step)
                is ErrorState -> Text(current.message)
                else -> {}
            }
            Button(onClick = viewModel::startUsing, modifier = Modifier.fillMaxWidth()) { Text("Start Using Vanderwaals") }
            TextButton(onClick = onBack) { Text("Back") }
        }
    }
    if (askAlarm) {
        AlertDialog(
            onDismissRequest = viewModel::dismissAlarmPermission,
            title = { Text("Alarm permission required") },
            text = { Text("Exact alarms let wallpapers change on time.") },
            confirmButton = { TextButton(onClick = viewModel::dismissAlarmPermission) { Text("Not now") } },
        )
    }
}
