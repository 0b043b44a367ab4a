package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.lambda.ComposableContent

/** The playlist download screen's composable lambdas as the lowered files read them. */
object PlaylistDownloadScreen {
    /** The back icon of the screen's icon button (SwitchedContent kind 3). */
    @JvmField
    val lambdaCacheG = ComposableContent(composableLambdaInstance(-283417372, false,
        @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }))

    /** The alarm prompt's buttons (SettingsBarLambda): allow (SettingsAction 4), not now (SettingsAction 5). */
    @JvmField
    val lambdaCacheH = ComposableContent(composableLambdaInstance(-283417373, false,
        @Composable { _: RowScope -> Text("Allow") }))

    @JvmField
    val lambdaCacheI = ComposableContent(composableLambdaInstance(-283417374, false,
        @Composable { _: RowScope -> Text("Not now") }))
}
