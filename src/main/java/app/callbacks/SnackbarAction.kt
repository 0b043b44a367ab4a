package app.callbacks

import androidx.compose.material3.SnackbarHostState
import app.history.HistoryViewModel

/** Shows the message it is called with on [host]; kind 1 is the history screen's save failure. */
class SnackbarAction(
    private val kind: Int,
    private val model: HistoryViewModel,
    private val host: SnackbarHostState,
) : (String) -> Unit {
    override fun invoke(message: String) {
        model.showMessage(host, message)
    }
}
