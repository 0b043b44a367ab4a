package app.wallpaper.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.worker.SyncInterval
import components.GlassCard
import components.SettingsItem

/** The rows OnboardingListContent adds to the application settings list. */

/** What the chosen settings will do, above the choices. */
@Composable
internal fun WallpaperPreviewCard(isEveryUnlock: Boolean) {
    GlassCard(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "Your wallpapers change automatically with the screens and frequency chosen below.",
            color = if (isEveryUnlock) Color.White else Color(0xFF111827),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The screens the wallpapers go to; [wallpaperState] is on while the choice can be changed. */
@Composable
internal fun LazyItemScope.WallpaperSourceSection(
    settings: ApplicationSettingsViewModel,
    isEveryUnlock: Boolean,
    wallpaperState: State<Boolean>,
) {
    WallpaperSettingsContent(settings, isEveryUnlock && wallpaperState.value)
        .screensSlot(settings.displayModeFlow.collectAsState())(this)
}

/** How often the wallpaper changes. */
@Composable
internal fun LazyItemScope.WallpaperFrequencyToggle(
    settings: ApplicationSettingsViewModel,
    isEveryUnlock: Boolean,
    frequencyState: State<SyncInterval>,
) {
    WallpaperSettingsContent(settings, isEveryUnlock).frequencySlot(frequencyState)(this)
}

/** The daily change time: a tap sets [scheduleState], which opens the time picker. */
@Composable
internal fun SetWallpaperTimeRow(scheduleState: MutableState<Boolean>, isEveryUnlock: Boolean, lockState: State<Boolean>) {
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(0.dp)) {
        SettingsItem(
            title = "Update Time",
            subtitle = if (lockState.value) "Wallpapers will change at this time daily" else "Set the daily change time",
            onClick = { scheduleState.value = true },
        )
    }
}

/** Changing on every unlock needs the accessibility service: the row opens its settings. */
@Composable
internal fun AccessibilityPermissionRow(isEveryUnlock: Boolean) {
    val context = LocalContext.current
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(0.dp)) {
        SettingsItem(
            title = "Accessibility Permission",
            subtitle = "Needed to change the wallpaper on every unlock",
            onClick = {
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            },
        )
    }
}
