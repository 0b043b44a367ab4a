package n0

import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for Compose material's ripple node (its R8 name) as k0's else kind collects its
 * interactions: r is its interaction source, b handles one interaction in the node's scope
 * (androidx.room.o_2 kind 5).
 */
abstract class a_2 {
    abstract val r: InteractionSource

    abstract fun b(interaction: Any?, scope: CoroutineScope)
}
