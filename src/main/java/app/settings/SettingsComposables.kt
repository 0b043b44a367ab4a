/*
 * Keeps the settings screen's fixed pieces as single ComposableContent values: four arrow icons
 * and two button labels. Each is built once when the object loads, so every use reads the same
 * instance.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import compose.lambda.ComposableContent

/** The settings time input's arrow icons and a settings dialog's button label (ScreenLambda kinds 15 and 16). */
object SettingsComposables {
    /**
     * The up and down pairs differ only in their content description. It names the field and the
     * direction for accessibility services.
     */
    @JvmField
    val hourTopIcon = ComposableContent((@Composable { Icon(Icons.Filled.KeyboardArrowUp, "Hour up") }) as ComposableLambda)

    @JvmField
    val hourBottomIcon = ComposableContent((@Composable { Icon(Icons.Filled.KeyboardArrowDown, "Hour down") }) as ComposableLambda)

    @JvmField
    val minuteTopIcon = ComposableContent((@Composable { Icon(Icons.Filled.KeyboardArrowUp, "Minute up") }) as ComposableLambda)

    @JvmField
    val minuteBottomIcon = ComposableContent((@Composable { Icon(Icons.Filled.KeyboardArrowDown, "Minute down") }) as ComposableLambda)

    /**
     * Takes a RowScope argument and ignores it, so it fits a button's row content slot, while the
     * icons above take no argument.
     */
    @JvmField
    val dialogButtonLabel = ComposableContent((@Composable { _: RowScope -> Text("OK") }) as ComposableLambda)

    /** The battery card's button label (ScreenContentLambda, SettingsAction 0 opens the battery settings). */
    @JvmField
    val batteryButtonContent = ComposableContent((@Composable { _: RowScope -> Text("Open Battery Settings") }) as ComposableLambda)
}
