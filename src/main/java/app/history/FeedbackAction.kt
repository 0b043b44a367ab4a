/*
 * Turns a tap on one history card into a feedback action chosen by kind: 0 records a like, 1 a
 * dislike, and any other value downloads the card's wallpaper. Each branch first fires a
 * long-press haptic pulse. It then starts the work in the view model's scope, so the work outlives
 * the click and is cancelled along with the model. The completion callback is a SaveAction built
 * with the same kind.
 */
package app.history

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import app.callbacks.SnackbarAction
import engagement.WallpaperAction
import kotlinx.coroutines.launch

internal class FeedbackAction(
    private val kind: Int,
    private val haptic: HapticFeedback,
    private val model: HistoryViewModel,
    private val item: HistoryItemUiState,
    private val host: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // The history entry id, not the wallpaper id, is what updateFeedback looks up.
                val id = item.id
                model.viewModelScope.launch {
                    updateFeedback(
                        feedback = WallpaperAction.LIKE,
                        historyId = id,
                        onComplete = SaveAction(model, host, 0),
                        model = model,
                    )
                }
            }

            1 -> {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                val id = item.id
                model.viewModelScope.launch {
                    updateFeedback(
                        feedback = WallpaperAction.DISLIKE,
                        historyId = id,
                        onComplete = SaveAction(model, host, 1),
                        model = model,
                    )
                }
            }

            else -> {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // Download uses the wallpaper's own id because it acts on the image rather than on
                // the history row.
                val id = item.wallpaper.id
                val onComplete = SaveAction(model, host, 2)
                val callback = SnackbarAction(1, model, host)
                model.viewModelScope.launch {
                    model.downloadWallpaper(id, callback, onComplete)
                }
            }
        }
    }
}
