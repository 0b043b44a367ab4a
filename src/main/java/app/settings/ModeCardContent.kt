/*
 * Renders the MODE settings entry as one composable callable whose output depends on renderKind.
 * The outer form draws a caption and a glass card, and the card builds a second instance with
 * renderKind 1 to draw its body. Two inputs drive the body separately. The personalized flag picks
 * only colors. The currentMode value read from modeState picks the titles, the switch position and
 * whether the re-personalize row appears. Toggling the switch only asks viewModel to change modes,
 * and the new mode shows up after modeState changes.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.GlassCard
import app.ui.controls.SettingsActionRow
import app.ui.controls.captionText
import app.ui.theme.DarkAccent
import app.ui.theme.LightAccent

/**
 * Content of the settings "MODE" entry.
 *  - renderKind 0 is the list item: the MODE caption plus the glass card.
 *  - any other renderKind is the card body: icon, mode title and description, the
 *    personalized-mode switch, an explanation and, in personalized mode, the
 *    re-personalize action.
 */
class ModeCardContent(
    private val personalized: Boolean,
    private val onRepersonalize: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val modeState: State<SettingsState>,
    private val renderKind: Int,
) : @Composable (Any) -> Unit {
    /**
     * The scope argument is not read here. In the nested call the GlassCard content lambda passes
     * its own receiver as scope.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Both branches read the same constructor values. Any value of renderKind other than 0,
        // such as 1 or -1, renders the body.
        if (renderKind == 0) {
            captionText("MODE")
            // The padding is zero, so the body controls its own spacing. The body lays out 16dp
            // padding on the header row and on the explanation box.
            GlassCard(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(0.dp),
                content = { ModeCardContent(personalized, onRepersonalize, viewModel, modeState, 1).invoke(this) },
            )
            // This return ends the outer form, so the caption and card are not followed by a
            // second copy of the body.
            return
        }
        Column {
            // SpaceBetween pins the icon-and-text group to the start and the switch to the end of
            // the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tile is a fixed 48dp square with 12dp rounded corners. Its background
                    // and icon tint switch palettes on the personalized flag, not on the current
                    // mode.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (personalized) {
                                    Color(0xFF111827).copy(alpha = 0.4f)
                                } else {
                                    Color.Black.copy(alpha = 0.05f)
                                }
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            Icons.Filled.Shuffle,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = if (personalized) DarkAccent else LightAccent,
                        )
                    }
                    // Both lines compare currentMode to the exact string "personalized". Any other
                    // value, including an unexpected one, shows the Auto Mode wording.
                    Column {
                        Text(
                            text = if (modeState.value.currentMode == "personalized") "Personalized Mode" else "Auto Mode",
                            color = if (personalized) Color.White else Color(0xFF111827),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = if (modeState.value.currentMode == "personalized") {
                                "Learning from your preferences"
                            } else {
                                "Automatic wallpaper selection"
                            },
                            color = if (personalized) Color.Gray else Color(0xFF4B5563),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The switch is controlled. checked is read from modeState, and onCheckedChange
                // only forwards the requested value to setPersonalizedMode. The thumb moves only
                // after the view model updates the state, and only if the new mode equals
                // "personalized".
                Switch(
                    checked = modeState.value.currentMode == "personalized",
                    onCheckedChange = { viewModel.setPersonalizedMode(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = if (personalized) DarkAccent else LightAccent,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = if (personalized) Color.Gray else Color(0xFFE5E7EB),
                    ),
                )
            }
            // This explanation text is the same in both modes. Only its color follows the
            // personalized flag.
            Box(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
                Text(
                    text = "In Auto Mode, wallpapers are selected automatically. Enable Personalized Mode to teach the app your style.",
                    color = if (personalized) Color.Gray else Color(0xFF4B5563),
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The divider and action row appear only while currentMode is "personalized". In Auto
            // Mode the card ends after the explanation.
            if (modeState.value.currentMode == "personalized") {
                HorizontalDivider(
                    color = if (personalized) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f),
                )
                // onRepersonalize is passed in unchanged. This composable does not touch the view
                // model when the row is tapped.
                SettingsActionRow(
                    title = "Re-personalize Your Aesthetic",
                    onClick = onRepersonalize,
                    contentColor = if (personalized) Color.White else Color(0xFF111827),
                    icon = {
                        Icon(
                            Icons.Filled.Refresh,
                            contentDescription = null,
                            tint = if (personalized) Color.White else Color(0xFF111827),
                        )
                    },
                )
            }
        }
    }
}
