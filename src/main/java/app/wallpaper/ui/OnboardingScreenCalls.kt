package app.wallpaper.ui

import compose.node.ComposeHelpers
import compose.node.Composer

// The onboarding screens as lowered code calls them (LambdaAdapter kinds 1, 2, 4 and 6, under the
// names app.ui.onboarding / app.ui.screen): two callbacks, the screen's view model as its state, and
// the composer. Where the screen has no place for the second callback it is not used.

fun StartUsageScreen(onNext: () -> Unit, onSkip: () -> Unit, viewModel: SourcesViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { StartUsageScreen(onNext, viewModel) }
}

fun SetupStepScreen(onNext: () -> Unit, onSkip: () -> Unit, viewModel: ManifestViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { SetupStepScreen(onNext, viewModel) }
}

fun MatchFinderScreen(onDone: () -> Unit, onBack: () -> Unit, viewModel: MatchFinderViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { MatchFinderScreen(onDone, onBack, viewModel) }
}

fun ApplicationSettingsScreen(onNext: () -> Unit, onBack: () -> Unit, viewModel: ApplicationSettingsViewModel,
                              composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { ApplicationSettingsScreen(onNext, onBack, viewModel) }
}

// The same screens as ScreenLambda kinds 10 to 12 call them: one callback and the view model.

fun SetupStepScreen(onNext: () -> Unit, viewModel: ManifestViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { SetupStepScreen(onNext, viewModel) }
}

fun StartUsageScreen(onNext: () -> Unit, viewModel: SourcesViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { StartUsageScreen(onNext, viewModel) }
}

/** The mode choice; the screen reads its SetupViewModel itself. */
internal fun ModeSelectionScreen(onSelect: (Any?) -> Unit, viewModel: SetupViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { ModeSelectionScreen(onSelect) }
}

/** The label of a time picker's confirm button (ScreenLambda kind 9). */
@JvmField
val buttonLabel = compose.lambda.ComposableContent(
    (@androidx.compose.runtime.Composable { _: androidx.compose.foundation.layout.RowScope -> androidx.compose.material3.Text("OK") })
        as androidx.compose.runtime.internal.ComposableLambda
)
