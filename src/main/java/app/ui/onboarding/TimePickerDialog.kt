/*
 * Shows a dialog with a 24-hour time picker seeded from a LocalTime; OK builds a LocalTime from
 * the picker's hour and minute, while Cancel or dismissing calls onDismiss. The overload taking a
 * Composer reaches the same dialog through ComposeHelpers.emit.
 */
package app.ui.onboarding

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import compose.node.ComposeHelpers
import compose.node.Composer
import java.time.LocalTime

/** Picks a time of day starting at [initial]; OK hands the picked time to [onConfirm]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(initial: LocalTime, onConfirm: (LocalTime) -> Unit, onDismiss: () -> Unit) {
    // The true makes the picker 24-hour. Seconds are dropped, so 07:45:30 opens as 07:45 and
    // confirms as 07:45:00.
    val state = rememberTimePickerState(initial.hour, initial.minute, true)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(LocalTime.of(state.hour, state.minute)) }) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        text = { TimePicker(state) },
    )
}

/** TimePickerDialog as lowered code calls it (LambdaAdapter kind 3). */
fun TimePickerDialog(initial: LocalTime, onConfirm: (LocalTime) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    // changed is not passed on.
    ComposeHelpers.emit(composer) { TimePickerDialog(initial, onConfirm, onDismiss) }
}
