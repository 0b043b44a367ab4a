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
}
