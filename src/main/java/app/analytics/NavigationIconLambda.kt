package app.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import compose.node.ComposeHelpers
import compose.node.Composer

/** The top bar's navigation icon (ScreenLambda kind 2; kind 0): a back arrow that runs [onClick]. */
class NavigationIconLambda(private val kind: Int, private val onClick: () -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.emit(composer as Composer) {
            IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        }
        return Unit
    }
}
