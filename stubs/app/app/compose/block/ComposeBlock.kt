package app.compose.block

import androidx.compose.runtime.Composer
import app.navigation.compose.DialogDestination

/**
 * Stand-in for the merged content lambda that DialogEntryContent hands LocalOwnersProvider (kind 2):
 * it draws the dialog destination's content for its back-stack entry.
 */
class ComposeBlock(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        ((first as DialogDestination).content as (Any?, Composer, Int) -> Any?).invoke(second, composer, 8)
    }
}
