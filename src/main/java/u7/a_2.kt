package u7

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import compose.node.ComposeHelpers
import compose.node.Composer

/** Modifier.clip; NavBackStackEntry.LocalOwnersProvider. */
object a_2 {
    @JvmStatic
    fun i(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun b(entry: NavBackStackEntry, holder: SaveableStateHolder, content: z0.c_2, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { entry.LocalOwnersProvider(holder, content.content()) }
    }
}
