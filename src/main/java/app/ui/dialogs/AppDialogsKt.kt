package app.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** The start-up screens and dialogs that ScreenContent shows, and the dialogs' button labels. */
object AppDialogsKt {
    /** The extra warning card's body (ScreenLambda kind 5): the device's maker (InfoCardContent kind 1). */
    @JvmField
    val serviceWarningContent = ComposableContent(1574732382, InfoCardContent(android.os.Build.MANUFACTURER, 1), false)

    /**
     * The start-up screen while the catalog is not ready: the status, its subtitle and the download
     * progress (indeterminate while unknown); once loading stopped without the catalog, a retry.
     */
    @JvmStatic
    fun showMainContent(status: String?, subtitle: String?, progress: Float?, isLoading: Boolean,
                        onRetry: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            Column(
                (modifier ?: Modifier).fillMaxSize().padding(32.dp),
                Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally,
            ) {
                Text(status.orEmpty(), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                Text(subtitle.orEmpty(), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                if (progress != null) {
                    LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
                } else if (isLoading) {
                    CircularProgressIndicator()
                }
                if (!isLoading) {
                    Button(onRetry) { Text("Retry") }
                }
            }
        }
    }

    /**
     * The migration offer: migrate the stored wallpapers (with the progress and status while it
     * runs) or skip it; dismissing skips too.
     */
    @JvmStatic
    fun showOptionsDialog(onMigrate: () -> Unit, onSkip: () -> Unit, onDismiss: () -> Unit, isMigrating: Boolean,
                          progress: Float?, status: String?, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            AlertDialog(
                onDismissRequest = { if (!isMigrating) onDismiss() },
                confirmButton = { Button(onMigrate, enabled = !isMigrating) { Text("Migrate") } },
                dismissButton = { TextButton(onSkip, enabled = !isMigrating) { Text("Skip") } },
                title = { Text("Update Your Wallpapers") },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text("Your saved wallpapers were stored by an older version. Migrate them to keep them in the app?")
                        if (isMigrating) {
                            if (progress != null) {
                                LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
                            } else {
                                LinearProgressIndicator(Modifier.fillMaxWidth())
                            }
                        }
                        if (status != null) Text(status, style = MaterialTheme.typography.bodySmall)
                    }
                },
            )
        }
    }

    /** The migration offer's labels as ToggleContent passes them: the full-width "Migrate" button's (kind 1). */
    @JvmField
    val ComposableLambdaM = ComposableContent((@Composable { _: RowScope -> Text("Migrate") }) as ComposableLambda)

    /** The full-width "Skip" text button's label (ToggleContent kind 2). */
    @JvmField
    val ComposableLambdaN = ComposableContent((@Composable { _: RowScope -> Text("Skip") }) as ComposableLambda)
}

/** The labels of the live-wallpaper dialog's buttons (ActionButtons, LambdaAdapter kind 0). */
object DialogButtonContents {
    private fun label(key: Int, text: String): ComposableContent {
        val content: @Composable RowScope.() -> Unit = { Text(text) }
        return ComposableContent(content as ComposableLambda)
    }

    @JvmField val refreshButtonContent = label(-1180243021, "Check Again")
    @JvmField val dismissButtonContent = label(-1180243022, "Dismiss")
    @JvmField val settingsButtonContent = label(-1180243023, "Open Wallpaper Settings")
    @JvmField val confirmButtonContent = label(-1180243024, "Change Wallpaper")
    @JvmField val cancelButtonContent = label(-1180243025, "Dismiss")
}
