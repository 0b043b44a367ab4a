/*
 * Lays out the content sources screen as layers. The screen background is drawn first, and a
 * column is placed over it holding a top bar, a headline block, a scrolling list of source
 * sections and a bottom action bar. A kind 1 SourcesLambda builds the list body. The bottom bar
 * gets the same State holders that the list gets, so both read current values when they recompose.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.controls.BottomActionBar
import app.ui.controls.ScreenBackground
import app.ui.controls.ScreenTopBar

@Composable
internal fun SourcesContent(
    paddingValues: PaddingValues,
    isDarkTheme: Boolean,
    uiState: State<SourcesUiState>,
    viewModel: SourcesViewModel,
    preScanMessages: State<List<String>>,
    preScanProgress: State<Float>,
    onNavigateBack: () -> Unit
) {
    // The Box overlaps its children, so the background is drawn first and the column sits on top
    // of it.
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(Modifier.fillMaxSize(), isDarkTheme)
        // Only the column takes paddingValues, so the background still fills the area that this
        // padding reserves.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            ScreenTopBar({}, false)
            // weight(1f) gives this column the height left over after the top bar and bottom
            // action bar are measured, which keeps the bottom bar pinned at its natural height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The title is white in dark theme and a fixed color in light theme.
                Text(
                    text = "Content Sources",
                    color = if (isDarkTheme) Color.White else Color(0xFF111827),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The bottom padding of 32.dp separates the subtitle from the list below it.
                Text(
                    text = "Where should we find your wallpapers?",
                    modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
                    color = if (isDarkTheme) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
                    style = MaterialTheme.typography.bodyLarge
                )

                // Gallery section followed by the pre-scan section
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 100.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    content = remember(uiState, viewModel, isDarkTheme, preScanMessages, preScanProgress) {
                        // The remember keys are the State holder objects, not their values. The
                        // content lambda is rebuilt only when a holder or the theme changes, and
                        // value changes are read inside the list items.
                        SourcesLambda(viewModel, isDarkTheme, uiState, preScanMessages, preScanProgress)
                    }
                )
            }
            BottomActionBar(Modifier.fillMaxWidth()) {
                // The bottom bar reads uiState and preScanMessages itself and calls onNavigateBack
                // when it chooses to.
                SourcesBottomBar(isDarkTheme, onNavigateBack, uiState, preScanMessages)
            }
        }
    }
}
