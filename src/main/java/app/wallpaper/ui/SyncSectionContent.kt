/*
 * Renders the sync progress UI in three forms chosen by kind. Kind 1 dims the whole screen and
 * centers a 160dp card that holds a kind 0 instance. Kind 0 is a centered spinner with a status
 * line. Any other kind emits an inline label whose spinner or icon depends on a Boolean held in
 * state. The syncing flag only switches colors. Kind 0 tests state for BusyState while the inline
 * label casts it to Boolean, so a state holder shared by both kinds must suit both.
 */
package app.wallpaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.GlassCard
import app.ui.theme.ColorPalette

/** Pieces of the sync progress UI; [kind] picks the piece that is rendered. */
class SyncSectionContent(
    val syncing: Boolean,
    val state: MutableState<*>,
    val kind: Int
) {
    /**
     * The scope argument is never read; kind 1 passes its card's receiver in only to fill the
     * parameter.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When syncing, the spinner uses the palette's accent blue; otherwise it uses
                    // the theme's primary color.
                    CircularProgressIndicator(
                        color = if (syncing) ColorPalette.accentBlue else MaterialTheme.colorScheme.primary
                    )

                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )

                    // Only BusyState shows "Analyzing..."; every other value of state,
                    // including null, shows "Finding Matches...".
                    val statusText = if (state.value is BusyState) "Analyzing..." else "Finding Matches..."
                    Text(
                        text = statusText,
                        color = if (syncing) Color.White else Color.Black,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            1 -> {
                // Dimmed full-screen overlay with the progress card in its center
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(enabled = false) {},
                    contentAlignment = Alignment.Center
                ) {
                    // The card is a fixed 160dp square. With 24dp padding on each side, this
                    // leaves 112dp for the kind 0 column, which fills that space and centers the
                    // spinner and the text.
                    GlassCard(
                        modifier = Modifier
                            .size(160.dp),
                        contentPadding = PaddingValues(24.dp),
                        content = { SyncSectionContent(syncing, state, 0).invoke(this) }
                    )
                }
            }

            else -> {
                // This branch needs state to hold a Boolean. Any other value, such as the
                // BusyState kind 0 checks for, throws ClassCastException here.
                if (state.value as Boolean) {
                    // The spinner, spacer and text are emitted without a Row of their own, so the
                    // layout that calls invoke arranges them. The 8dp-wide spacers only separate
                    // the items when that layout is horizontal.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(18.dp),
                        color = if (syncing) Color.White else Color(0xFF111827),
                        strokeWidth = 2.dp
                    )

                    Spacer(
                        modifier = Modifier
                            .width(8.dp)
                    )
                    Text(text = "Syncing...")
                } else {
                    // The icon has no content description, because the text beside it serves as
                    // its label. At 20dp it is slightly larger than the 18dp spinner that takes
                    // its place while syncing.
                    Icon(
                        imageVector = Icons.Default.Sync,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )

                    Spacer(
                        modifier = Modifier
                            .width(8.dp)
                    )
                    Text(text = "Sync Now")
                }
            }
        }
    }
}
