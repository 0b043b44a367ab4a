/*
 * A clickable settings row with a label and a checkbox. It keeps no state of its own, so the mark
 * only changes when the caller updates checked in response to onClick.
 */
package app.wallpaper.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A choice row of a settings card: [label] with a checkbox showing [checked]; a tap runs [onClick]. */
@Composable
internal fun CheckboxRow(label: String, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        // The checkbox ignores the value it reports and just calls onClick, so a tap on the box
        // does the same as a tap on the row.
        Checkbox(checked = checked, onCheckedChange = { onClick() })
    }
}
