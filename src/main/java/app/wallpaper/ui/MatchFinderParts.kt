package app.wallpaper.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AccentColor

/** The style picker's upload button: an accent panel that opens the image picker. */
@Composable
fun HighlightedButton(isDark: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(20.dp))
            .background(AccentColor.copy(alpha = if (isDark) 0.2f else 0.1f)).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.CloudUpload, null, tint = AccentColor)
        Text("Upload Wallpaper", Modifier.padding(start = 12.dp), color = AccentColor, fontWeight = FontWeight.Bold)
    }
}

/** The sample styles in a row; a tap hands the style to [onSelect]. */
@Composable
fun StyleCarousel(styles: List<StyleOption>, onSelect: (Any?) -> Unit, isDark: Boolean) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (style in styles) {
            FilterChip(selected = false, onClick = { onSelect(style) },
                label = { Text(style.displayName, color = if (isDark) Color.White else Color(0xFF111827)) })
        }
    }
}

/** The dimmed overlay while the picked image is analysed (Busy) and its matches searched (Pending). */
class ProcessingOverlay(val isDark: Boolean, val uiState: MutableState<*>, val kind: Int) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                CircularProgressIndicator(color = AccentColor)
                Text(
                    if (uiState.value is BusyState) "Analyzing image..." else "Finding similar wallpapers...",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
