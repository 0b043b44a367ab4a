package app.wallpaper.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.wallpaper.ui.browse.SortOrder

/** A sort menu entry's label, dimmed while the menu is disabled. */
@Composable
fun SortOrderLabel(option: SortOrder, enabled: Boolean) {
    val color = MaterialTheme.colorScheme.onSurface
    Text(option.label, color = if (enabled) color else color.copy(alpha = 0.38f))
}
