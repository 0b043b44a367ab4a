/*
 * Building blocks for the upload step: an accent-tinted upload panel, and a one-row
 * sideways-scrolling grid of style cards. Both keep no state and hand every tap straight back to
 * the caller's callback. Both take isDark from the caller instead of reading the theme themselves.
 */
package app.wallpaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
    // The tint alpha is 0.2 in dark theme against 0.1 in light, so the panel stays visible on a
    // dark background. clickable comes after clip, so the ripple stays inside the rounded corners.
    Row(
        Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(20.dp))
            .background(AccentColor.copy(alpha = if (isDark) 0.2f else 0.1f)).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null because the text beside the icon already gives the
        // label.
        Icon(Icons.Filled.CloudUpload, null, tint = AccentColor)
        Text("Upload Wallpaper", Modifier.padding(start = 12.dp), color = AccentColor, fontWeight = FontWeight.Bold)
    }
}

/** The sample styles in a row of square cards (ContentLambda kind 0); a tap hands the style to [onSelect]. */
@Composable
fun StyleCarousel(styles: List<StyleOption>, onSelect: (Any?) -> Unit, isDark: Boolean) {
    // GridCells.Fixed(1) on a horizontal grid gives exactly one row, so the cards fill the 120dp
    // height and scroll sideways 12dp apart.
    LazyHorizontalGrid(GridCells.Fixed(1), Modifier.fillMaxWidth().height(120.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        ContentLambda(styles, onSelect, isDark).invoke(c0.j_2(this))
    }
}
