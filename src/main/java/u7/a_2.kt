package u7

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import compose.node.ComposeHelpers
import compose.node.Composer
import compose.lambda.ComposableContent

/** The caches of two built icons (e, g), Icons.Filled.Check, a navigation destination's hierarchy and NavBackStackEntry.LocalOwnersProvider. */
object a_2 {
    @JvmField var e: ImageVector? = null
    @JvmField var g: ImageVector? = null

    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun t(destination: f4.o_2): Sequence<f4.o_2> = f4.o_2.hierarchy(destination)

    @JvmStatic
    fun b(entry: NavBackStackEntry, holder: SaveableStateHolder, content: ComposableContent, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { entry.LocalOwnersProvider(holder, content.content()) }
    }

    /**
     * SaveableStateHolder.SaveableStateProvider(content) as navigation-compose keeps it (private): the
     * content's saved state under a key that survives recreation (ScreenLambda kind 14).
     */
    @JvmStatic
    fun d(holder: SaveableStateHolder, content: ComposableContent, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            val key = androidx.compose.runtime.saveable.rememberSaveable { java.util.UUID.randomUUID().toString() }
            holder.SaveableStateProvider(key, content.content())
        }
    }
}
