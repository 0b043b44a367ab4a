/*
 * Adapts navigation-compose's NavHost for callers that pass untyped Function1 transitions and
 * builders along with a Composer and change flags. Each method casts its function arguments to the
 * typed transition and builder lambdas, then calls NavHost inside ComposeHelpers.emit on that
 * composer. The changed flags are accepted but not passed on.
 */
package app.support

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * These are the typed forms the untyped arguments are cast to. The casts are unchecked, so an
 * argument of another shape only fails once NavHost invokes it.
 */
private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/** navigation-compose's NavHost, under the names the lowered restart blocks call it by. */
@Suppress("UNCHECKED_CAST")
object NavHostKt {
    /** NavHost(navController, startDestination, modifier, contentAlignment, transitions, builder). */
    @JvmStatic
    fun navHost(
        navController: NavHostController, startDestination: String, modifier: Modifier, contentAlignment: Alignment,
        enter: Function1<*, *>, exit: Function1<*, *>, popEnter: Function1<*, *>, popExit: Function1<*, *>,
        builder: Function1<*, *>, composer: Composer, changed: Int,
    ) = ComposeHelpers.emit(composer) {
        // The null leaves the graph's route unset. The builder is passed by name because it
        // follows parameters that have defaults.
        NavHost(
            navController, startDestination, modifier, contentAlignment, null,
            enter as Enter, exit as Exit, popEnter as Enter, popExit as Exit, builder = builder as NavGraphBuilder.() -> Unit,
        )
    }

    /** NavHost(navController, graph, modifier, contentAlignment, transitions). */
    @JvmStatic
    fun navHostGraph(
        navController: NavHostController, graph: NavGraph, modifier: Modifier, contentAlignment: Alignment,
        enter: Function1<*, *>, exit: Function1<*, *>, popEnter: Function1<*, *>, popExit: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = ComposeHelpers.emit(composer) {
        // This overload takes an already built graph, so there is no route or builder to pass.
        NavHost(navController, graph, modifier, contentAlignment, enter as Enter, exit as Exit, popEnter as Enter, popExit as Exit)
    }
}
