package clickable

import androidx.compose.foundation.interaction.PressInteraction

/** Stand-in for Compose foundation's clickable node (internal): the press it has emitted. */
class ClickableNode {
    var pressInteraction: PressInteraction.Press? = null
}

/** Stand-in for Compose foundation's TapIndicationDelay (internal): the delay before a press shows. */
object ClickTiming {
    val pressDelay: Long = android.view.ViewConfiguration.getTapTimeout().toLong()
}
