package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import compose.lambda.ComposableContent

/** The playlist download screen's composable lambdas as the lowered files read them. */
object PlaylistDownloadScreen {
    /** The back icon of the screen's icon button (SwitchedContent kind 3). */
    @JvmField
    val lambdaCacheG = ComposableContent((@Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }) as androidx.compose.runtime.internal.ComposableLambda)

    /** The alarm prompt's buttons (SettingsBarLambda): allow (SettingsAction 4), not now (SettingsAction 5). */
    @JvmField
    val lambdaCacheH = ComposableContent((@Composable { _: RowScope -> Text("Allow") }) as androidx.compose.runtime.internal.ComposableLambda)

    @JvmField
    val lambdaCacheI = ComposableContent((@Composable { _: RowScope -> Text("Not now") }) as androidx.compose.runtime.internal.ComposableLambda)

    /** The settings dialogs' dismiss buttons (OffsetTracker kinds 0 and 1, closing through StateToggleAction). */
    @JvmField
    val lambdaCacheM = ComposableContent((@Composable { _: RowScope -> Text("Cancel") }) as androidx.compose.runtime.internal.ComposableLambda)

    @JvmField
    val lambdaCacheQ = ComposableContent((@Composable { _: RowScope -> Text("Cancel") }) as androidx.compose.runtime.internal.ComposableLambda)
}
