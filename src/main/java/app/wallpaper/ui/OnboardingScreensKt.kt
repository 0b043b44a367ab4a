package app.wallpaper.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import compose.lambda.ComposableContent

/** The onboarding's composable lambdas as the lowered files read them. */
object OnboardingScreensKt {
    /** The label of the onboarding's text button (SwitchedContent kind 2). */
    @JvmField
    val ModeLambda = ComposableContent((@Composable { _: RowScope -> Text("Skip") }) as androidx.compose.runtime.internal.ComposableLambda)

    /** A full-width "Skip" text button, gone while [hidden] (ToggleContent kind 2; kind 3 restarts it). */
    @JvmStatic
    fun ConditionalButton(hidden: Boolean, onClick: () -> Unit, composer: compose.node.Composer, changed: Int) {
        app.core.lifecycle.ToggleContent(hidden, onClick, 2).invoke(composer, changed or 1)
    }
}
