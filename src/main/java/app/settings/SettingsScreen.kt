package app.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The settings screen: the sections SettingsContent2 lays out in a list, the status messages as
 * snackbars, the exact-alarm prompt and the clear-cache and playlist dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onBack: () -> Unit, onChangeWallpaper: () -> Unit, onOpenAnalytics: () -> Unit) {
    val viewModel = hiltViewModel<SettingsViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val statusMessage by viewModel.statusMessages.collectAsState()
    val needsAlarmPermission by viewModel.needsAlarmPermissionFlow.collectAsState()
    val context = LocalContext.current
    val clearCacheRequested = remember { mutableStateOf(false) }
    val playlistDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val dark = when (uiState.value.themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    // Back from the exact-alarm settings: report whether the permission was granted.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshPermissions()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(statusMessage) {
        val message = statusMessage
        if (!message.isNullOrEmpty()) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearStatusMessage()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            content = SettingsContent2(
                dark,
                onChangeWallpaper,
                viewModel,
                uiState,
                clearCacheRequested,
                context,
                playlistDialog,
                onOpenAnalytics,
            ),
        )
    }

    if (playlistDialog.value) {
        PlaylistDialog(viewModel, uiState) { playlistDialog.value = false }
    }

    if (needsAlarmPermission) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissAlarmPermission() },
            confirmButton = { TextButton(onClick = { viewModel.requestAlarmPermission() }) { Text("Allow") } },
            dismissButton = { TextButton(onClick = { viewModel.dismissAlarmPermission() }) { Text("Not now") } },
            title = { Text("Alarm permission required") },
            text = { Text("Exact alarms let wallpapers change on time. Without them the timing may be inexact.") },
        )
    }
}
