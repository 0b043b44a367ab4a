package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * The history list's item content as ActionLambda kind 1 hands it to the lazy list (the lowered
 * lambda under the composable's name): kind 0 draws the card of items[index].
 */
class HistoryGroupContent(
    @JvmField val items: List<*>,
    @JvmField val haptic: HapticFeedback,
    @JvmField val model: HistoryViewModel,
    @JvmField val selectedItem: MutableState<*>,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        ComposeHelpers.emit(composer as Composer) {
            (scope as LazyItemScope).HistoryGroupContent(
                haptic, snackbarHostState, index as Int, items as List<HistoryItemUiState>, model,
                selectedItem as MutableState<HistoryItemUiState?>
            )
        }
        return Unit
    }
}
