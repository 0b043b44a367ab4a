/*
 * Renders the pieces of a settings screen for the daily update time and for storage, picking one
 * piece by the integer kind and nesting instances of itself to build larger pieces. Kind 1 wraps a
 * kind 0 row in a clickable card. Kind 2 puts a section header above a card that holds the kind 3
 * storage body. Every clickable element only sets onAction to true, so the caller must react to
 * that flag and reset it. The highlighted flag picks between two color sets throughout, and
 * folderState supplies the cache size, which is read during composition.
 */
package app.wallpaper.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.GlassCard
import components.SectionHeader
import components.SettingsItem
import settings.StorageButtonContent
import app.ui.theme.ColorPalette
import widgets.StateLabelContent
import app.settings.SettingsState

/** Pieces of the update time and storage settings; [kind] picks the piece that is rendered. */
class CacheSettingsContent(
    val onAction: MutableState<Boolean>,
    val highlighted: Boolean,
    val folderState: State<SettingsState>,
    val kind: Int
) {
    /**
     * Takes the same four values in a different order and forwards them to the primary
     * constructor; kind 2 uses this order when it builds its kind 3 child.
     */
    constructor(
        highlighted: Boolean,
        folderState: State<SettingsState>,
        onAction: MutableState<Boolean>,
        kind: Int
    ) : this(onAction, highlighted, folderState, kind)

    /**
     * The scope argument is never read; the nested card content lambdas pass their own receiver
     * into it only to satisfy the signature.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0, 1 and 2 have their own branches; any other value, including 3 and negatives,
        // renders the storage body.
        when (kind) {
            0 -> {
                // The trailing slot builds a StateLabelContent with kind 1 from the same
                // highlighted flag and folderState.
                SettingsItem(
                    title = "Update Time",
                    subtitle = "Wallpapers will change at this time daily",
                    onClick = { onAction.value = true },
                    trailing = { StateLabelContent(highlighted, folderState, 1).invoke(this) }
                )
            }

            1 -> {
                // Both the card click and the inner row's onClick set the same flag to true, so a
                // tap has the same effect whichever handler takes it.
                GlassCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction.value = true },
                    contentPadding = PaddingValues(0.dp),
                    content = { CacheSettingsContent(onAction, highlighted, folderState, 0).invoke(this) }
                )
            }

            2 -> {
                // The header is emitted before the card, so the layout that calls invoke decides
                // how the two are stacked.
                SectionHeader("STORAGE")
                GlassCard(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    content = { CacheSettingsContent(highlighted, folderState, onAction, 3).invoke(this) }
                )
            }

            else -> {
                // The storage body has three entries separated by dividers, with a 16dp gap
                // between each child.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Column {
                        Text(
                            text = "Cache Size",
                            color = if (highlighted) Color.White else Color(0xFF111827),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // Reading folderState.value here subscribes this composition to the state,
                        // so a new cacheSize redraws the text.
                        Text(
                            text = folderState.value.cacheSize,
                            color = if (highlighted) Color.Gray else Color(0xFF4B5563),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    HorizontalDivider(
                        color = if (highlighted) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
                    )
                    Column {
                        Text(
                            text = "Download Location",
                            color = if (highlighted) Color.White else Color(0xFF111827),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // This location is a fixed string and is not taken from folderState.
                        Text(
                            text = "Pictures/Vanderwaals",
                            color = if (highlighted) Color.Gray else Color(0xFF4B5563),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    HorizontalDivider(
                        color = if (highlighted) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
                    )
                    // The button's click sets the same onAction flag as the update time row, so
                    // the flag alone does not tell the caller which one was tapped. In highlighted
                    // mode the button uses the palette's error red with 0.2 alpha, and otherwise a
                    // fixed red with 0.1 alpha.
                    Button(
                        onClick = { onAction.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (highlighted) {
                                ColorPalette.errorRed.copy(alpha = 0.2f)
                            } else {
                                Color(0xFFEF4444).copy(alpha = 0.1f)
                            },
                            contentColor = if (highlighted) ColorPalette.errorRed else Color(0xFFEF4444)
                        ),
                        contentPadding = PaddingValues(vertical = 10.dp),
                        content = StorageButtonContent
                    )
                }
            }
        }
    }
}
