/*
 * Registers the app's Compose navigation destinations and wires each screen's callbacks to moves
 * on the shared NavHostController. Onboarding runs source_selection, initial_sync and
 * mode_selection, then branches to application_settings or through upload_wallpaper and
 * confirmation_gallery, ending at main. popUpTo options drop finished setup steps so back does not
 * replay them. The gallery reuses the MatchFinderViewModel owned by the upload_wallpaper entry and
 * passes its confirmed wallpapers into a DetailViewModel. Settings, history and analytics are
 * reached from later screens and return by popping the back stack.
 */
package app.initialization

import android.util.Log
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.AnalyticsScreen
import app.history.HistoryScreen
import app.main.WelcomeScreen
import app.settings.SettingsScreen
import app.wallpaper.ui.ApplicationSettingsScreen
import app.wallpaper.ui.DetailViewModel
import app.wallpaper.ui.MatchFinderScreen
import app.wallpaper.ui.MatchFinderViewModel
import app.wallpaper.ui.ModeSelectionScreen
import app.wallpaper.ui.SetupStepScreen
import app.wallpaper.ui.StartUsageScreen
import app.wallpaper.ui.WallpaperMetadataScreen
import app.wallpaper.ui.WallpaperMode

@Suppress("ktlint:standard:function-naming")
fun NavGraphBuilder.setupComposableScreens(
    navController: NavHostController,
) {
    composable(route = "source_selection") {
        StartUsageScreen(
            onNext = { navController.navigate("initial_sync") },
        )
    }

    composable(route = "initial_sync") {
        SetupStepScreen(
            onNext = {
                navController.navigate("mode_selection") {
                    // Removing source_selection and everything above it leaves mode_selection as
                    // the bottom entry, so back from there exits the graph instead of replaying
                    // setup.
                    popUpTo("source_selection") { inclusive = true }
                }
            },
        )
    }

    composable(route = "mode_selection") {
        ModeSelectionScreen(
            onSelect = { mode ->
                when (mode) {
                    // DETAIL skips the upload and gallery steps; MATCH goes through them and
                    // reaches application_settings from the gallery.
                    WallpaperMode.DETAIL -> navController.navigate("application_settings")
                    WallpaperMode.MATCH -> navController.navigate("upload_wallpaper")
                }
            },
        )
    }

    composable(route = "upload_wallpaper") {
        // With no owner argument the view model is scoped to this upload_wallpaper back-stack
        // entry, and it lives as long as that entry does.
        val matchFinderViewModel: MatchFinderViewModel = hiltViewModel()
        MatchFinderScreen(
            onDone = { navController.navigate("confirmation_gallery") },
            onBack = {
                // Both branches return to the previous screen
                if (navController.previousBackStackEntry?.destination?.route == "app_settings") {
                    navController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            },
            viewModel = matchFinderViewModel,
        )
    }

    composable(route = "confirmation_gallery") { backStackEntry ->
        // The match-finder view model is scoped to the upload_wallpaper entry
        val parentEntry = remember(backStackEntry) {
            // getBackStackEntry throws if upload_wallpaper is not on the back stack, so this route
            // must be reached from it; keying remember on the entry avoids repeating the lookup on
            // every recomposition.
            navController.getBackStackEntry("upload_wallpaper")
        }
        val matchFinderViewModel: MatchFinderViewModel = hiltViewModel(parentEntry)
        val detailViewModel: DetailViewModel = hiltViewModel()
        val confirmedWallpapers = matchFinderViewModel.confirmedWallpapers.collectAsState()
        val matchState = matchFinderViewModel.matchState.collectAsState()
        // Share confirmed wallpapers from the match-finder flow with the detail flow
        LaunchedEffect(true, confirmedWallpapers.value.size) {
            // The constant true key never changes, so the effect reruns only when the list size
            // changes; a swap of contents at the same size does not re-import.
            detailViewModel.importConfirmedWallpapers(confirmedWallpapers.value, matchState.value)
        }

        WallpaperMetadataScreen(
            onNext = {
                if (!navController.popBackStack("app_settings", false)) {
                    // popBackStack returns false when app_settings is not on the stack, as during
                    // onboarding, so only then is application_settings pushed; from settings the
                    // gallery returns to the existing entry.
                    navController.navigate("application_settings")
                }
            },
            onBack = { navController.popBackStack() },
            detailViewModel = detailViewModel,
        )
    }

    composable(route = "application_settings") {
        ApplicationSettingsScreen(
            onNext = {
                navController.navigate("main") {
                    // On the onboarding path mode_selection is the bottom entry, so clearing it
                    // inclusive leaves main alone on the stack.
                    popUpTo("mode_selection") { inclusive = true }
                }
            },
            onBack = {
                Log.d("NavigationGraph", "APPLICATION_SETTINGS (main) back pressed")
                navController.popBackStack()
            },
        )
    }

    composable(route = "main") {
        WelcomeScreen(
            onStart = { navController.navigate("history") },
            onSkip = { navController.navigate("settings") },
        )
    }

    composable(route = "history") {
        HistoryScreen(
            onNavigateBack = { navController.popBackStack() },
        )
    }

    // MainActivity's "settings" route is its home screen; this settings screen is its "app_settings".
    composable(route = "app_settings") {
        SettingsScreen(
            onBack = { navController.popBackStack() },
            onChangeWallpaper = { navController.navigate("upload_wallpaper") },
            onOpenAnalytics = { navController.navigate("analytics") },
        )
    }

    composable(route = "analytics") {
        AnalyticsScreen(
            onBack = { navController.popBackStack() },
        )
    }
}
