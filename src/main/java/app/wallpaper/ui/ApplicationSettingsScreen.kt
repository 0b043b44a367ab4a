package app.wallpaper.ui

import app.theme.LocalDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import compose.node.Composer

/**
 * application_settings, the last onboarding step: which screens get the wallpapers and how often
 * they change; "Start Using Vanderwaals" stores both, marks the setup finished and schedules the
 * changes. Without exact-alarm permission the prompt's "Not now" goes on with inexact timing.
 * The body is the lowered PaddedColumnContent: header, the settings list (OnboardingListContent)
 * and the start button.
 */
@Composable
fun ApplicationSettingsScreen(
    onNext: () -> Unit,
    onBack: () -> Unit,
    viewModel: ApplicationSettingsViewModel = hiltViewModel(),
) {
    val startFlowState by viewModel.startStateFlow.collectAsState()
    val askAlarm by viewModel.alarmPermissionFlow.collectAsState()
    val warning by viewModel.inexactWarningFlow.collectAsState()
    // The list's states: the screens choice can be changed, the daily time is set (9:00 by
    // default), the time row's tap; the list and the start button read the interval and the
    // start state as MutableStates that follow the view model.
    val choiceEnabled = remember { mutableStateOf<Any?>(true) }
    val timeSet = remember { mutableStateOf<Any?>(true) }
    val timeTapped = remember { mutableStateOf<Any?>(false) }
    val interval = remember { mutableStateOf<Any?>(viewModel.scheduleFlow.value) }
    val startState = remember { mutableStateOf<Any?>(viewModel.startStateFlow.value) }
    LaunchedEffect(viewModel) { viewModel.scheduleFlow.collect { interval.value = it } }
    LaunchedEffect(viewModel) { viewModel.startStateFlow.collect { startState.value = it } }
    // Goes on once started, unless the alarm prompt is still open.
    LaunchedEffect(startFlowState, askAlarm) {
        if (startFlowState == StartedState && !askAlarm) onNext()
    }
    val isDark = LocalDarkTheme.current
    Scaffold(
        bottomBar = {
            val message = warning ?: (startFlowState as? ErrorState)?.message
            message?.let { Text(it, Modifier.padding(16.dp)) }
        },
    ) { padding ->
        PaddedColumnContent(isDark, onBack, choiceEnabled, viewModel, interval, timeSet, timeTapped, startState)
            .invoke(padding, Composer(currentComposer), 0)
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
