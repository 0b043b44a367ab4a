package app.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import androidx.room.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet's main button: while the sheet is [visible], a manual change of the wallpaper through
 * MainViewModel's manual-change coroutine (androidx.room.q1_2 kind 5).
 */
class SheetButtonClick(
    val visible: Boolean,
    val hapticFeedback: HapticFeedback,
    val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        if (!visible) return
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        viewModel.viewModelScope.launch(block = q1_2(5, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** One of the sheet's two option cards ([kind] 0 the first, 1 the second): a tap, then [onClick]. */
class CardClickAction(
    val hapticFeedback: HapticFeedback,
    val viewModel: MainViewModel,
    val onClick: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onClick()
    }
}

/**
 * Like ([kind] 0), dislike (1) or save (2) of the current wallpaper: a failure shows as a snackbar,
 * a success through [WallpaperActionCoroutine].
 */
class FeedbackClickAction(
    val hapticFeedback: HapticFeedback,
    val viewModel: MainViewModel,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        val onError: (String) -> Unit = { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } }
        val onSuccess: () -> Unit = { coroutineScope.launch(block = WallpaperActionCoroutine(snackbarHostState, kind)) }
        coroutineScope.launch {
            when (kind) {
                0 -> viewModel.LikeCurrentWallpaper(onError, onSuccess)
                1 -> viewModel.DislikeCurrentWallpaper(onError, onSuccess)
                else -> viewModel.DownloadCurrentWallpaper(onError, onSuccess)
            }
        }
    }
}
