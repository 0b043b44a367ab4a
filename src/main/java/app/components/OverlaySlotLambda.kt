package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * The rating badge over a wallpaper tile (ScreenContentLambda kind 2 shows it while feedback is
 * set): a thumb up when liked, a thumb down when disliked. kind is the caller's slot number.
 */
class OverlaySlotLambda(private val feedback: Boolean?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ComposeHelpers.emit(composer as Composer) {
            Icon(
                if (feedback == true) Icons.Filled.ThumbUp else Icons.Filled.ThumbDown,
                contentDescription = if (feedback == true) "Liked" else "Disliked",
                modifier = Modifier.background(Color.Black.copy(alpha = 0.5f), CircleShape).padding(6.dp),
                tint = Color.White,
            )
        }
        return Unit
    }
}
