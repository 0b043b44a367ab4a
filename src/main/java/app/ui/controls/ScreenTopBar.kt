package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.analytics.ScreenLambda
import compose.node.Composer

/**
 * A screen's top bar with a back arrow (ScreenLambda kind 2); once the content scrolled under it,
 * the surface colour shows behind it.
 */
@Composable
fun ScreenTopBar(onNavigateBack: () -> Unit, isScrolled: Boolean) {
    ScreenLambda(2, rememberUpdatedState(isScrolled), onNavigateBack).invoke(Composer.of(currentComposer), 0)
}
