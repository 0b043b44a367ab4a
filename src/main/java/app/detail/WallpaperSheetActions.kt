package app.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker

/**
 * The sheet's main button: while the sheet is [visible], a manual change of the wallpaper (the
 * request that MainViewModel's manual-change coroutine enqueues: mode "vanderwaals", manual, tagged
 * manual_change).
 */
class SheetButtonClick(
    val visible: Boolean,
    val hapticFeedback: HapticFeedback,
    val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        if (!visible) return
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        val request = OneTimeWorkRequest.Builder(WallpaperChangeWorker::class.java)
            .setInputData(workDataOf(WallpaperChangeWorker.KEY_MODE to "vanderwaals", WallpaperChangeWorker.KEY_MANUAL to true))
            .addTag("manual_change")
            .build()
        viewModel.workManager.enqueue(request)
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
