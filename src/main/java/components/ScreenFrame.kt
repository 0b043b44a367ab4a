package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The onboarding screens' full-screen background: a dark or light vertical gradient. */
@Composable
fun AppBackground(modifier: Modifier, isDark: Boolean) {
    val colors = if (isDark) listOf(Color(0xFF111827), Color.Black) else listOf(Color.White, Color(0xFFF3F4F6))
    Box(modifier = modifier.background(Brush.verticalGradient(colors)))
}

/** The glass screens' background (one background under two names). */
@Composable
fun GlassBackground(modifier: Modifier, isDark: Boolean) = AppBackground(modifier, isDark)

/** The bar pinned under a screen's body, holding its action buttons in a row. */
@Composable
fun AppBottomBar(modifier: Modifier, content: @Composable () -> Unit) {
    Row(
        modifier = modifier.navigationBarsPadding().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { content() }
}

/** A transparent top bar: back arrow (when [showBack]), [title] and [actions]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHeader(onBack: () -> Unit, showBack: Boolean, title: @Composable () -> Unit, actions: @Composable () -> Unit) {
    TopAppBar(
        title = title,
        navigationIcon = {
            if (showBack) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            }
        },
        actions = { actions() },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}
