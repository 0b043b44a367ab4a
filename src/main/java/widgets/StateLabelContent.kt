package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.settings.SettingsState
/**
 * The value label at the end of a settings row, read from the screen state; [kind] 1 is the
 * daily change time ("08:00"), any other kind the change interval.
 */
class StateLabelContent(
    val highlighted: Boolean,
    val state: State<SettingsState>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        val value = state.value
        val text = if (kind == 1) {
            value.dailyTime?.let { "%02d:%02d".format(it.hour, it.minute) } ?: "--:--"
        } else {
            value.changeInterval.name
        }
        Text(
            text = text,
            color = if (highlighted) Color.White else Color(0xFF111827),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
