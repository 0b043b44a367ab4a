package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import compose.lambda.ComposableContent

/** Button labels shared by lowered screens. */
object CommonComposables {
    /** The sources step's confirm button label (ScreenContentLambda kind 3). */
    @JvmField
    val confirmButtonContent = ComposableContent((@Composable { _: RowScope -> Text("Continue") }) as ComposableLambda)
}
