package props

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Compose ui's semantics setters under the names the copies use: role and content description. */
object PropSetters {
    @JvmStatic
    fun setKind(receiver: SemanticsPropertyReceiver, value: Role) {
        receiver.role = value
    }

    @JvmStatic
    fun setLabel(receiver: SemanticsPropertyReceiver, label: String) {
        receiver.contentDescription = label
    }
}
