/*
 * Shows one snackbar whose message is chosen by kind: 0 is liked, 1 is disliked, and any other
 * value is the gallery-save message. It suspends until showSnackbar returns after the snackbar is
 * dismissed.
 */
package app.detail

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class WallpaperActionCoroutine(
    val snackbarHostState: SnackbarHostState,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message =
            when (kind) {
                0 -> "Marked as liked"
                1 -> "Marked as disliked"
                else -> "Saved to gallery"
            }
        snackbarHostState.showSnackbar(message)
    }
}
