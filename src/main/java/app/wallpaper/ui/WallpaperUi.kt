/*
 * Draws a wallpaper's id with Like and Dislike chips, and offers the same row to lowered callers
 * through ComposeHelpers.emit.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.node.ComposeHelpers
import compose.node.Composer
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** A found wallpaper with its Like and Dislike choices; [rated] is true liked, false disliked, null unrated. */
@Composable
fun WallpaperRatingSection(wallpaper: WallpaperMetadata, rated: Boolean?, onRating: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(wallpaper.id, Modifier.weight(1f))
        // The chips are exclusive through rated: true selects Like, false selects Dislike, null
        // selects neither. They only report which chip was tapped. Clearing a rating tapped a
        // second time is left to onRating, as RatingCallbackLambda does.
        FilterChip(selected = rated == true, onClick = { onRating(true) }, label = { Text("Like") })
        FilterChip(selected = rated == false, onClick = { onRating(false) }, label = { Text("Dislike") })
    }
}

/** WallpaperRatingSection as lowered code calls it. */
fun WallpaperRatingSection(wallpaper: WallpaperMetadata, rated: Boolean?, onRating: (Boolean) -> Unit,
                           composer: Composer, changed: Int) {
    // emit runs the composable form inside the given composer.
    ComposeHelpers.emit(composer) { WallpaperRatingSection(wallpaper, rated, onRating) }
}
