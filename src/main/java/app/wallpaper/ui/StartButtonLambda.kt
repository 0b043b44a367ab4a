/*
 * Supplies button content for the start and finish buttons, chosen by kind and driven by stateRef.
 * Kind 0 shows a spinner and the current step text while the state is StartingState, and otherwise
 * a start label with a forward arrow. Every other kind shows a spinner while the state is
 * FinishState.Finishing, and otherwise a finish label. The three-argument invoke adapts the class
 * to a plain function type by emitting the composable RowScope invoke into the given composer.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class StartButtonLambda(
    private val kind: Int,
    private val stateRef: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    /** The same content as lowered code calls it (a button's row content: scope, composer, changed). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The casts require a Composer and a RowScope. Any other argument types throw here, and
        // changed is ignored.
        compose.node.ComposeHelpers.emit(composer as compose.node.Composer) { invoke(scope as RowScope) }
        // Always returns Unit, so the result of the generic function type carries no information.
        return Unit
    }

    @Composable
    fun invoke(scope: RowScope) {
        when (kind) {
            0 -> if (stateRef.value is StartingState) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                )
                Spacer(Modifier.width(12.dp))
                // Reads the state a second time to get the step text for the current start phase.
                val state = stateRef.value as StartingState
                Text(
                    text = state.step,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                Text(
                    text = "Start Using Vanderwaals",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.width(8.dp))
                // The null content description marks the arrow as decorative, since the text
                // beside it already names the action.
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
            }
            else -> if (stateRef.value is FinishState.Finishing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                )
            } else {
                Text(
                    text = "Finish Setup",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
