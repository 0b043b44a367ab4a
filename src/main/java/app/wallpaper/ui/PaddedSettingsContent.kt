/*
 * Draws a full-screen glass background behind a centered card that holds the setup status content.
 * The dark-theme flag is read once and passed both to the background and to SetupStatusContent.
 * The view model and the three state holders are only forwarded to SetupStatusContent, unchanged.
 * The caller's padding values are applied inside the outer box, so the background still fills the
 * whole screen.
 */
package app.wallpaper.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.GlassBackground
import components.GlassCard

class PaddedSettingsContent(
    val viewModel: ManifestViewModel,
    val onBack: MutableState<*>,
    val scrollState: State<*>,
    val uiState: MutableState<*>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            val isDark = isSystemInDarkTheme()
            GlassBackground(Modifier.fillMaxSize(), isDark)
            // The padding is applied in order: the caller's insets first, then the keyboard inset
            // so the card stays above an open keyboard, then a 32dp vertical margin. The card is
            // centered in the space that is left.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .imePadding()
                    .padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                // The card keeps a 24dp margin from the edges and has 32dp of inner padding around
                // the status content.
                GlassCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    contentPadding = PaddingValues(32.dp),
                    content = {
                        SetupStatusContent(
                            isDark,
                            viewModel,
                            onBack,
                            scrollState,
                            uiState
                        ).invoke(this)
                    }
                )
            }
        }
    }
}
