/*
 * Draws a status row with two parts. On the left are a label, a colored title and a pill showing
 * the level. On the right are a glow, a progress indicator filled by level out of five, and a
 * mascot image picked from the level. The personalized flag switches the left-side text and pill
 * between white-based and dark gray colors. The progress indicator's color follows the dark-theme
 * setting instead.
 */
package app.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalDarkTheme

class PersonalizationStatusCard(
    private val personalized: Boolean,
    private val title: String,
    private val titleColor: Color,
    private val level: Int,
    private val profile: Profile,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all the width left after the fixed-size image
            // box on the right.
            Column(
                Modifier.weight(1f),
            ) {
                // The fixed label dims to 70 percent white when personalized and otherwise uses a
                // dark gray.
                Text(
                    "Personalization Status",
                    color = if (personalized) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
                    style = MaterialTheme.typography.labelMedium,
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    title,
                    color = titleColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )

                Spacer(Modifier.height(8.dp))

                // A 50 percent corner radius fully rounds the short ends, turning the padded level
                // text into a pill.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (personalized) Color.White.copy(alpha = 0.2f) else Color(0xFF111827).copy(alpha = 0.1f),
                        ).padding(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text(
                        "Level $level",
                        color = if (personalized) Color.White else Color(0xFF111827),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // Children of this Box stack in order, so the glow is drawn first, the progress
            // indicator over it and the image on top, all centered.
            Box(contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .size(100.dp)
                        .background(
                            Brush.radialGradient(
                                listOf(Color(0xFF2196F3).copy(alpha = 0.4f), Color.Transparent),
                            ),
                        ),
                )
                // Progress is level divided by 5, so level 3 gives 0.6.
                ProgressBar(
                    level / 5f,
                    90.dp,
                    6.dp,
                    if (LocalDarkTheme.current) Color.White else Color(0xFF111827),
                    false,
                )
                // Without profile data the confused image is shown, whatever the level.
                AssetImage(
                    if (profile.hasData) {
                        // Branches are checked top to bottom: levels up to 2 pick the smile image,
                        // 3 and 4 the cool one, and 5 and above the excited one. Level 4 fails the
                        // first test and matches the second.
                        when {
                            level <= 2 -> "Koala_Smile.png"
                            level <= 4 -> "Koala_Cool.png"
                            else -> "Koala_Excited.png"
                        }
                    } else {
                        "Koala_Confused.png"
                    },
                    Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .padding(2.dp),
                    ContentScale.Crop,
                )
            }
        }
    }
}
