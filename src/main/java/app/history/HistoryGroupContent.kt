/*
 * Renders the card at index within one history group. Its tap selects the item, and its three
 * buttons like, dislike and download.
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback

@Composable
fun LazyItemScope.HistoryGroupContent(
    haptic: HapticFeedback,
    snackbarHostState: SnackbarHostState,
    index: Int,
    items: List<HistoryItemUiState>,
    model: HistoryViewModel,
    selectedItem: MutableState<HistoryItemUiState?>,
) {
    val item = items[index]
    HistoryItemCard(
        item,
        remember(item) { ValueSetAction(0, item, selectedItem) },
        remember(haptic, model, item) { FeedbackAction(0, haptic, model, item, snackbarHostState) },
        remember(haptic, model, item) { FeedbackAction(1, haptic, model, item, snackbarHostState) },
        remember(haptic, model, item) { FeedbackAction(2, haptic, model, item, snackbarHostState) }
    )
}
