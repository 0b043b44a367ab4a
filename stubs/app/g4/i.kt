package g4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * Forwards to navigation-compose's ComposeNavigator under its R8 name: g = prepareForTransition,
 * e = popBackStack (LifecycleTask kind 2); DispatchLambda case 8 hands it on.
 */
class i(private val navigator: ComposeNavigator) {
    fun g(entry: NavBackStackEntry) = navigator.prepareForTransition(entry)

    fun e(entry: NavBackStackEntry, savedState: Boolean) = navigator.popBackStack(entry, savedState)
}
