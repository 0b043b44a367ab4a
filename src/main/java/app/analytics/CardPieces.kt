package app.analytics

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A card's content drawn into the card's column. */
interface ComposeSlotRenderer {
    @Composable
    fun invoke(scope: ColumnScope)
}

/** Whether the learned profile holds data yet (the status card shows a confused mascot until it does). */
data class Profile(val hasData: Boolean)

/** An image from the app's assets ([assetPath] under src/main/assets). */
@Composable
fun AssetImage(assetPath: String, modifier: Modifier, contentScale: ContentScale) {
    val context = LocalContext.current
    val bitmap = remember(assetPath) {
        context.assets.open(assetPath).use { BitmapFactory.decodeStream(it).asImageBitmap() }
    }
    Image(bitmap = bitmap, contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/** The inline mascot of a card: an asset image that keeps its proportions. */
@Composable
fun ActionButton(assetPath: String, modifier: Modifier) {
    AssetImage(assetPath, modifier, ContentScale.Fit)
}

/** An insight as a card: [detail] as its heading over [text]. */
@Composable
fun InsightPanel(text: String, detail: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(detail, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
