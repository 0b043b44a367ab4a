package app.wallpaper.ui

import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * BottomBarContent: OnboardingSheetLambda's bodies (kind 0, the start button) as a lowered block
 * (composer, changed).
 */
data class BottomBarContent(val kind: Int, val state: Any, val extra: Any, val enabled: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        ComposeHelpers.emit(Composer.of(composer)) { OnboardingSheetLambda(kind, enabled, state, extra).invoke(Unit) }
        return Unit
    }
}
