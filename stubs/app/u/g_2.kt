package u

import androidx.compose.foundation.interaction.PressInteraction

/**
 * Stand-in for Compose foundation's AbstractClickableNode (internal): E0 = delayPressInteraction,
 * D = the press in progress.
 */
abstract class g_2 {
    @JvmField
    var D: PressInteraction.Press? = null

    abstract fun E0(): Boolean
}
