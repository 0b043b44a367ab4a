/*
 * Renders the learning and insights screen of the analytics feature with Jetpack Compose.
 * LearningScreen collects AnalyticsViewModel.uiState as a LearningState, owns the scroll state and
 * hands both to ScreenBody inside a transparent Scaffold whose top bar reacts to scrolling.
 * StatsPanel lays the LearningState out as a scrolling column of cards, adding each one only when
 * its condition on the state's fields holds; the cards are drawn on
 * ControlComponents.elevatedSurface with text colours picked from LocalDarkTheme. ProgressBar is
 * the shared circular gauge behind ScoreRow and LevelSummary, while ErrorState, LoadingIndicator,
 * NetworkImage, InfoCard and TitledText are standalone building blocks.
 */
package app.analytics

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.controls.ControlComponents
import app.ui.controls.ScreenTopBar
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import app.theme.LocalDarkTheme

/**
 * User learning and adaptation screen
 * Shows smart insights about user patterns and recommendations
 */
@Composable
fun LearningScreen(
    onNavigateBack: () -> Unit,
    viewModel: AnalyticsViewModel = viewModel()
) {
    // uiState is collected as Compose state, so each new LearningState emitted recomposes the
    // screen and is passed down unchanged.
    val learningState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a Boolean, so the top bar recomposes only when
    // the offset crosses between 0 and a positive value, not on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Routes the system back gesture to the same callback as the top bar's back action, so both
    // leave the screen the same way.
    BackHandler { onNavigateBack() }

    // With zero content window insets Scaffold adds no system-bar padding of its own, so the
    // padding handed to ScreenBody reflects only the top bar's height; the transparent container
    // lets whatever is drawn behind the screen show through.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ScreenTopBar(isScrolled = isScrolled, onNavigateBack = onNavigateBack) },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { padding ->
            ScreenBody(
                viewModel = viewModel,
                learningState = learningState,
                scrollState = scrollState,
                padding = padding
            )
        }
    )
}

/**
 * Full-screen centred error view with an icon, a fixed heading, the caller's message at 70%
 * opacity and a Retry button that only invokes onRetry; it keeps no state, so retrying and
 * clearing the error are left to the caller.
 */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Filled.Error,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Text(
                text = "Oops!",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Button(onClick = onRetry) {
                Text("Retry")
            }
        }
    }
}

/**
 * Full-screen centred spinner with a fixed caption; the indicator is indeterminate because no
 * progress value is given.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Text(
                text = "Analyzing your preferences...",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Shows interactionCount as a large number with a rating band derived from it: 15 or more gives
 * Excellent, 10 to 14 Good, 5 to 9 Fair and anything lower Needs Attention.
 */
@Composable
fun ScoreHeader(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF795548)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "System Health Score",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = "${learningState.interactionCount}",
                color = if (isDark) Color.White else Color(0xFF111827),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )
            
            // Branches must stay ordered from the highest threshold down; each test is >=, so
            // moving a lower one first would catch larger counts too, e.g. 20 would then read
            // Fair.
            Text(
                text = when {
                    learningState.interactionCount >= 15 -> "Excellent"
                    learningState.interactionCount >= 10 -> "Good"
                    learningState.interactionCount >= 5 -> "Fair"
                    else -> "Needs Attention"
                },
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * One labelled row with a percentage gauge; score is read on a 0 to 100 scale, e.g. 73 draws a
 * 0.73 arc labelled 73%.
 */
@Composable
fun ScoreRow(score: Int, color: Color, label: String) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF607D8B)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = if (isDark) Color.White else Color(0xFF111827),
                fontWeight = FontWeight.SemiBold
            )
            // isPercentage = true makes ProgressBar divide by 100 for the arc while labelling the
            // raw number.
            ProgressBar(
                progress = score.toFloat(),
                size = 56.dp,
                color = color,
                isPercentage = true
            )
        }
    }
}

/**
 * Small 40 dp gauge for a 0 to 1 progress with the level name beneath it; the centre number is
 * progress times 100 truncated, e.g. 0.456 shows 45. Unlike ProgressBar, progress is not clamped
 * here.
 */
@Composable
fun LevelProgress(level: String, progress: Float, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.size(40.dp),
                color = color,
                trackColor = color.copy(alpha = 0.3f)
            )
            Text(
                text = "${(progress * 100).toInt()}",
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = level,
            color = color.copy(alpha = 0.8f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Layered circular gauge: a radial glow, a faint ring border and a round-capped arc, all the same
 * size and stacked in one Box, with an optional percentage label on top. progress is a fraction
 * from 0 to 1 unless isPercentage is set, in which case it is on a 0 to 100 scale.
 */
@Composable
fun ProgressBar(
    progress: Float,
    size: Dp,
    strokeWidth: Dp = 4.dp,
    color: Color,
    showLabel: Boolean = true,
    isPercentage: Boolean = false
) {
    // The swap below compares against the current theme's primary colour by equality, so only an
    // exact match is replaced and any other colour passes through unchanged.
    val isDark = LocalDarkTheme.current
    // In light theme the primary colour is swapped for the dark text colour
    val displayColor = if (color == MaterialTheme.colorScheme.primary && !isDark) Color(0xFF111827) else color
    
    // Later children draw over earlier ones: the glow first, then the ring, then the arc and the
    // label.
    Box(contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .size(size)
                .background(Brush.radialGradient(listOf(displayColor.copy(alpha = 0.3f), Color.Transparent)))
        )
        Box(
            modifier = Modifier
                .size(size)
                .border(strokeWidth, displayColor.copy(alpha = 0.1f), CircleShape)
        )
        // Clamping keeps the arc within one full circle; e.g. percentage 150 becomes 1.5 and then
        // 1.0, and a fraction of -0.2 becomes 0.
        val clampedProgress = if (isPercentage) {
            (progress / 100f).coerceIn(0f, 1f)
        } else {
            progress.coerceIn(0f, 1f)
        }
        CircularProgressIndicator(
            progress = { clampedProgress },
            modifier = Modifier.size(size),
            color = displayColor,
            strokeWidth = strokeWidth,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
        // The label is built from the unclamped progress, so it can read outside 0 to 100 while
        // the arc is clamped: 150 in percentage mode shows 150% over a full arc, whereas fraction
        // 0.4 shows 40%. toInt truncates, so 0.999 shows 99%.
        if (showLabel) {
            Text(
                text = "${if (isPercentage) progress.toInt() else (100 * progress).toInt()}%",
                color = displayColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Picks a status line and a 0 to 5 level index from LearningState, then shows them as a heading
 * and a gauge at index divided by 5.
 */
@Composable
fun LevelSummary(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    val level = learningState.expertiseLevel
    // Checks run in order: disabled learning wins over everything, then a missing profile, and
    // only with both in place is expertiseLevel consulted. Every branch uses the same theme text
    // colour; only the text and the index differ.
    val (statusColor, statusText, levelIndex) = when {
        !learningState.isLearningEnabled -> {
            Triple(if (isDark) Color.White else Color(0xFF111827), "Ready to Learn", 0)
        }
        !learningState.hasProfile -> {
            Triple(if (isDark) Color.White else Color(0xFF111827), "Learning...", 1)
        }
        else -> {
            // The mapping uses the constant's declaration position in expertiseLevel's enum, so
            // reordering its constants changes which name and index each level gets; ordinal 0 or
            // anything above 5 falls to index 0 and Unknown.
            val index = when (level.ordinal) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> 0
            }
            val levelName = when (level.ordinal) {
                1 -> "Level 1: Novice"
                2 -> "Level 2: Apprentice"
                3 -> "Level 3: Pro"
                4 -> "Level 4: Expert"
                5 -> "Level 5: Master"
                else -> "Unknown"
            }
            Triple(if (isDark) Color.White else Color(0xFF111827), levelName, index)
        }
    }

    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF2196F3)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Personalization Status",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = statusText,
                color = statusColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
            
            // The index over 5 gives a fraction, e.g. ordinal 3 gives 0.6 and a 60% label;
            // disabled learning gives 0% and a missing profile gives 20%.
            ProgressBar(
                progress = levelIndex / 5f,
                size = 48.dp,
                color = statusColor
            )
        }
    }
}

/**
 * Scrollable column that shows the level summary first and adds each other card only when its
 * condition on LearningState holds; the ScrollState comes from the caller, so its offset can be
 * observed outside this column.
 */
@Composable
fun StatsPanel(learningState: LearningState, scrollState: ScrollState) {
    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        LevelSummary(learningState = learningState)

        if (learningState.insights.isNotEmpty()) {
            InsightList(learningState.insights)
        }

        if (learningState.hasProfile) {
            LearningScreenSection(learningState = learningState)
        }

        if (learningState.interactionCount > 0) {
            SuggestionsSection(learningState = learningState)
        }
        
        // Tips appear with either a positive score or a profile, so they can show before any
        // interactions are counted.
        if (learningState.score > 0 || learningState.hasProfile) {
            TipsSection(learningState = learningState)
        }
        
        if (learningState.suggestions.isNotEmpty()) {
            WarningSection(learningState = learningState)
        }
        
        if (learningState.score > 0) {
            ScoreRow(
                score = learningState.score,
                color = learningState.scoreColor,
                label = learningState.scoreLabel
            )
        }
        
        // The test is strictly above 10, so from here ScoreHeader only receives counts of 11 or
        // more and shows Good for 11 to 14 or Excellent for 15 and up.
        if (learningState.interactionCount > 10) {
            ScoreHeader(learningState = learningState)
        }
        // Trailing space after the last card; with the 16 dp arrangement gap before it and the
        // bottom padding after it, the scrolled content ends 48 dp below that card.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Card stating how many interactions the session has counted, with a fixed caption; StatsPanel
 * shows it only when interactionCount is above zero.
 */
@Composable
fun SuggestionsSection(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFF9800)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Analysis Summary",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = "${learningState.interactionCount} events session",
                color = if (isDark) Color.White else Color(0xFF111827),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            
            Text(
                text = "Analyzing your usage patterns to optimize wallpapers...",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Card giving the size of the suggestions list with a fixed reset caption; only the count is
 * shown, not the list's entries.
 */
@Composable
fun WarningSection(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF3F51B5)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Warning Summary",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = "${learningState.suggestions.size} suggestions",
                color = if (isDark) Color.White else Color(0xFF111827),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            
            Text(
                text = "Low confidence! Recommended to reset personalization data...",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The tip count is not read from data: it is 2 when a profile exists and 5 otherwise.
 */
@Composable
fun TipsSection(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF673AB7)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Improved System Suggestions",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = "${if (learningState.hasProfile) "2" else "5"} tips",
                color = if (isDark) Color.White else Color(0xFF111827),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            
            Text(
                text = "Life empowering to your productivity & mood...",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Card reporting interactionCount as analysed interactions with a fixed caption; StatsPanel shows
 * it only when hasProfile is true.
 */
@Composable
fun LearningScreenSection(learningState: LearningState) {
    val isDark = LocalDarkTheme.current
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF009688)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Learning Profile Report",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF666666),
                fontSize = 14.sp
            )
            
            Text(
                text = "${learningState.interactionCount} interactions analyzed",
                color = if (isDark) Color.White else Color(0xFF111827),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            
            Text(
                text = "Based on confidence & preference analysis...",
                color = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Titled list of insights with one InsightItem per entry in list order and 12 dp between the
 * header and each item.
 */
@Composable
fun InsightList(insights: List<SmartInsight>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "💡 Smart Insights",
            modifier = Modifier.padding(bottom = 4.dp),
            color = if (LocalDarkTheme.current) Color.White else Color(0xFF111827),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        
        // forEach emits items without keys, so they are matched by position across recompositions.
        insights.forEach { insight ->
            InsightItem(insight)
        }
    }
}

/**
 * Card for one insight whose tint and icon are both chosen by the position of its type in the enum
 * declaration, with a separate set of shades for dark and light theme.
 */
@Composable
fun InsightItem(insight: SmartInsight) {
    val isDark = LocalDarkTheme.current
    // Dynamic colors based on Dark/Light theme
    val successColor = Color(if (isDark) 0xFF4CAF50 else 0xFF2E7D32)
    val learningColor = Color(if (isDark) 0xFF2196F3 else 0xFF1565C0)
    val questionColor = Color(if (isDark) 0xFFFF9800 else 0xFFE65100)
    val tipColor = Color(if (isDark) 0xFF9C27B0 else 0xFF6A1B9A)
    val infoColor = Color(if (isDark) 0xFF00BCD4 else 0xFF006064)
    val warningColor = Color(if (isDark) 0xFFF44336 else 0xFFB71C1C)

    // Ordinals 0 to 5 map to the six colours above and any other ordinal throws
    // NoWhenBranchMatchedException, so adding a constant to the type's enum, or reordering its
    // constants, requires changing this mapping and the icon mapping below together.
    val typeColor = when (insight.type.ordinal) {
        0 -> successColor
        1 -> learningColor
        2 -> questionColor
        3 -> tipColor
        4 -> infoColor
        5 -> warningColor
        else -> throw NoWhenBranchMatchedException()
    }
    // The container takes a stronger alpha in dark theme (0.5) than in light (0.15), and the icon
    // circle a weaker one (0.2 and 0.1), both from the same type colour.
    val containerColor = typeColor.copy(alpha = if (isDark) 0.5f else 0.15f)
    val iconBackground = typeColor.copy(alpha = if (isDark) 0.2f else 0.1f)
    val titleColor = if (isDark) Color.White else Color(0xFF111827)
    val detailColor = if (isDark) Color.White.copy(alpha = 0.8f) else Color(0xFF4B5563)

    // Must follow the same ordinal order as the colour mapping so each type's icon and tint stay
    // paired.
    val icon = when (insight.type.ordinal) {
        0 -> Icons.Filled.CheckCircle
        1 -> Icons.Filled.Psychology
        2 -> Icons.AutoMirrored.Filled.HelpOutline
        3 -> Icons.Filled.Lightbulb
        4 -> Icons.Filled.Info
        5 -> Icons.Filled.Warning
        else -> throw NoWhenBranchMatchedException()
    }
    
    ControlComponents.elevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = containerColor
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(iconBackground, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    tint = typeColor,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            // weight(1f) gives the text column all width left after the 36 dp icon circle and the
            // 8 dp gap, so long descriptions wrap instead of pushing the icon out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // The title is limited to one line, while the description below has no line limit
                // and wraps.
                Text(
                    text = insight.title,
                    color = titleColor,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Text(
                    text = insight.description,
                    color = detailColor,
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Loads imageUrl through Glide; the model is passed as a lambda, as GlideImage expects, and
 * contentScale defaults to Crop, so the image fills the modifier's bounds and is cut at the edges.
 */
@Composable
fun NetworkImage(imageUrl: String, modifier: Modifier, contentScale: ContentScale = ContentScale.Crop) {
    GlideImage(
        imageModel = { imageUrl },
        modifier = modifier,
        imageOptions = ImageOptions(contentScale = contentScale)
    )
}

/**
 * Rounded card tinted with color at 10% alpha, with the icon and title drawn in full color and the
 * description in the theme's small body style.
 */
@Composable
fun InfoCard(title: String, desc: String, icon: ImageVector, color: Color, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.1f))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = color
            )
            Column {
                Text(
                    text = title,
                    color = color,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = desc,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Centred title and body pair; the body is white at 70% alpha in dark theme and a fixed colour
 * otherwise, and it is centre-aligned so wrapped lines stay under the title.
 */
@Composable
fun TitledText(title: String, content: String) {
    val isDark = LocalDarkTheme.current
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = if (isDark) Color.White else Color(0xFF111827),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = content,
            color = if (isDark) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
