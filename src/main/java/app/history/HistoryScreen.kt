/*
 * Draws the wallpaper history screen from the view model's collected state: a spinner while
 * loading, a centred message when there is nothing to show, or a lazy list with one header per
 * group and one row per applied wallpaper, each row drawn by HistoryGroupContent. HistoryItemCard
 * lays out a wallpaper's text and its like, dislike and save chips, all built on StatusChip, whose
 * colours animate as its active flag changes. The screen keeps the selected item in remembered
 * state and hands that state to every row and to the full-screen dialog that it opens. The system
 * back gesture and the arrow button both call onNavigateBack. The StatusChip overload that takes a
 * Long colour and a composer only unpacks the colour and forwards to the composable version.
 */
package app.history

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.analytics.ScreenLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import components.ThemedCard
import engagement.WallpaperAction
import util.getScreenSize

/** StatusChip as lowered code calls it: the colour packed, the adapter's composer. */
fun StatusChip(
    isActive: Boolean,
    activeIcon: ImageVector,
    inactiveIcon: ImageVector,
    activeColor: Long,
    label: String?,
    onClick: () -> Unit,
    composer: compose.node.Composer,
    changed: Int,
) = compose.node.ComposeHelpers.emit(composer) {
    // The packed Long colour is turned into a Color by ComposeHelpers.color, and every other
    // argument is passed through unchanged.
    StatusChip(isActive, activeIcon, inactiveIcon, compose.node.ComposeHelpers.color(activeColor), label, onClick)
}

/**
 * isActive picks the filled or outlined icon and drives both colour animations, so flipping it
 * fades the chip over 200 ms instead of switching at once.
 */
@Composable
fun StatusChip(
    isActive: Boolean,
    activeIcon: ImageVector,
    inactiveIcon: ImageVector,
    activeColor: Color,
    label: String?,
    onClick: () -> Unit
) {
    // When active, the container uses the chip's own colour at 15 percent alpha, so the like
    // chip's 0xFF4CAF50 becomes the same green at 0.15. When inactive, it uses surfaceVariant at
    // 30 percent alpha.
    val containerColor by animateColorAsState(
            targetValue =
                    if (isActive) {
                        activeColor.copy(alpha = 0.15f)
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    },
            animationSpec = tween(durationMillis = 200),
            label = "container_color"
    )
    // Full-strength activeColor or onSurfaceVariant; it is the Button's content colour, and in the
    // icon-only branch it is the icon's tint.
    val contentColor by
            animateColorAsState(
                    targetValue =
                            if (isActive) {
                                activeColor
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                    animationSpec = tween(durationMillis = 200),
                    label = "content_color"
            )

    // With a label the chip is a pill button, otherwise a plain icon button.
    if (label != null) {
        // RoundedCornerShape(18) takes an Int percentage here, so on this 36 dp-high chip each
        // corner is about 18 percent of 36, roughly 6.5 dp.
        Button(
             onClick = onClick,
             modifier = Modifier.height(36.dp),
             shape = RoundedCornerShape(18),
             colors = ButtonDefaults.buttonColors(
                     containerColor = containerColor,
                     contentColor = contentColor
             ),
             contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp)
        ) {
            // There is no tint, so the icon takes the Button's contentColor. contentDescription is
            // null because the label text beside it names the action.
            Icon(
                 imageVector = if (isActive) activeIcon else inactiveIcon,
                 contentDescription = null,
                 modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = label)
        }
    } else {
        // This branch does not use containerColor, so an unlabelled chip shows only its tinted
        // icon on a 36 dp touch target.
        IconButton(
             onClick = onClick,
             modifier = Modifier.size(36.dp)
        ) {
            Icon(
                 imageVector = if (isActive) activeIcon else inactiveIcon,
                 contentDescription = null,
                 tint = contentColor
            )
        }
    }
}

/**
 * The whole card calls onSelect when tapped. Each chip is its own button, so a tap on a chip goes
 * to that chip's callback.
 */
@Composable
fun HistoryItemCard(
        item: HistoryItemUiState,
        onSelect: () -> Unit,
        onLike: () -> Unit,
        onDislike: () -> Unit,
        onSave: () -> Unit
) {
    ThemedCard(
             modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect),
             contentPadding = PaddingValues(16.dp)
    ) {
        Column {
            // The buttons just forward taps to their callbacks; the chips light up with the
            // feedback already given.
            Text(text = item.wallpaper.id)
            Text(text = item.appliedAt)
            Row {
                // The like and dislike chips compare against the same feedback value, so at most
                // one of them is lit. A null feedback leaves both outlined and grey, and DISLIKE
                // lights only the red chip.
                StatusChip(item.feedback == WallpaperAction.LIKE, Icons.Filled.ThumbUp, Icons.Outlined.ThumbUp,
                        Color(0xFF4CAF50), "Like", onLike)
                Spacer(modifier = Modifier.width(8.dp))
                StatusChip(item.feedback == WallpaperAction.DISLIKE, Icons.Filled.ThumbDown, Icons.Outlined.ThumbDown,
                        Color(0xFFF44336), "Dislike", onDislike)
                Spacer(modifier = Modifier.width(8.dp))
                // The save chip is always inactive, so it always shows the same icon on the
                // surfaceVariant container and never displays the primary colour.
                StatusChip(false, Icons.Filled.Download, Icons.Filled.Download,
                        MaterialTheme.colorScheme.primary, "Save", onSave)
            }
        }
    }
}

@Composable
fun HistoryScreen(
    onNavigateBack: () -> Unit,
    viewModel: HistoryViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every new state, and the when below branches on the
    // latest value.
    val uiState by viewModel.uiState.collectAsState()
    val haptic = LocalHapticFeedback.current
    // A null value means no dialog is open. Setting it, whether from a row or from the dialog
    // content, shows or hides the dialog on the next recomposition.
    val selectedItem = remember { mutableStateOf<HistoryItemUiState?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val pendingDeleteId = remember { mutableStateOf<Long?>(null) }
    val context = LocalContext.current
    val density = LocalDensity.current
    // remember has no key, so the screen size is read once and kept while this composable stays in
    // the composition.
    val screenSize = remember { getScreenSize(context) }
    val screenWidth = screenSize.width
    val screenHeight = screenSize.height

    // This intercepts the system back action so that it leaves through the same callback as the
    // arrow button.
    BackHandler { onNavigateBack() }

    // Zero content insets stop the Scaffold from adding system-bar padding, so paddingValues adds
    // no extra space here.
    Scaffold(
         modifier = Modifier.fillMaxSize(),
         contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            when (val state = uiState) {
                HistoryLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                // No rows and rows whose wallpapers left the catalog both show the empty state.
                is GroupedHistorySuccess, HistoryEmpty ->
                    if (state !is GroupedHistorySuccess || state.groups.isEmpty()) {
                        Text(text = "No wallpapers applied yet", modifier = Modifier.align(Alignment.Center))
                    } else {
                        // The 56 dp top padding keeps the first header clear of the back button.
                        // That button is drawn later in the same Box, so it sits on top of the
                        // list.
                        LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(start = 16.dp, top = 56.dp, end = 16.dp, bottom = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Each label is a header key and each item id is a row key. Both must
                            // be unique across the whole list, because LazyColumn rejects
                            // duplicate keys.
                            state.groups.forEach { (label, items) ->
                                item(key = label) { Text(text = label, style = MaterialTheme.typography.titleMedium) }
                                // Every row receives its index and the whole group's list rather
                                // than a single item, along with the shared snackbar host and the
                                // selection state.
                                items(items.size, key = { items[it].id }) { index ->
                                    HistoryGroupContent(haptic, snackbarHostState, index, items, viewModel, selectedItem)
                                }
                            }
                        }
                    }
            }
            IconButton(onClick = onNavigateBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The host is aligned to the bottom so its snackbars overlay the list's last rows.
            // Rows can post to it because they receive the same host state.
            SnackbarHost(
                 hostState = snackbarHostState,
                 modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
    // A tapped card (ValueSetAction) opens its wallpaper full screen (ScreenLambda kind 8); a tap or
    // Close clears the selection.
    selectedItem.value?.let { item ->
        Dialog(onDismissRequest = { selectedItem.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // With usePlatformDefaultWidth set to false on the enclosing dialog, this content can
            // span the screen width instead of the platform's standard dialog width.
            ScreenLambda(8, selectedItem, item).invoke(compose.node.Composer.of(currentComposer), 0)
        }
    }
}

/** The back icon of the history screen's icon button, as the lowered SwitchedContent (kind 1) passes it. */
@JvmField
val tokenStyleD = compose.lambda.ComposableContent((@Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }) as androidx.compose.runtime.internal.ComposableLambda)

/** The history list's last item (ActionLambda kind 1): room under the last card, so the snackbar does not cover it. */
val tokenStyleA: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(72.dp)) }
