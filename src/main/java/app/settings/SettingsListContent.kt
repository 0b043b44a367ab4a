/*
 * Fills a lazy list with the settings screen's sections, one item each, in a fixed top-to-bottom
 * order that ends with the footer. The object is itself the LazyListScope builder. Every section
 * gets the same enabled flag and SettingsState holder. The view model, callbacks, list and picker
 * states and context go only to the sections that take them.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.wallpaper.ui.CacheSettingsContent

class SettingsListContent(
    val enabled: Boolean,
    val onAction: () -> Unit,
    val viewModel: SettingsViewModel,
    val theme: State<SettingsState>,
    val listState: MutableState<Boolean>,
    val context: Context,
    val pickerLauncher: MutableState<Boolean>,
    val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        receiver: LazyListScope,
    ) {
        val lazyListScope = receiver
        val isDailyPlaylistEnabled = this.enabled
        val action = this.onAction
        val viewModel = this.viewModel
        val modeStateHolder = this.theme
        val appContext = this.context
        lazyListScope.item { SettingsContentItem(isDailyPlaylistEnabled, action, viewModel, modeStateHolder) }
        lazyListScope.item { ScheduleSettingsContent(isDailyPlaylistEnabled, viewModel, modeStateHolder) }
        lazyListScope.item { SettingsContent(isDailyPlaylistEnabled, viewModel, modeStateHolder, listState) }
        // CacheSettingsContent and ModeCardContent are content objects rather than composables
        // called directly, so each is built inside its item and invoked with that item's scope.
        lazyListScope.item { CacheSettingsContent(listState, isDailyPlaylistEnabled, modeStateHolder, 2).invoke(this) }
        lazyListScope.item { ModeCardContent(isDailyPlaylistEnabled, action, viewModel, modeStateHolder, 0).invoke(this) }
        lazyListScope.item { ApplyToContent(isDailyPlaylistEnabled, viewModel, modeStateHolder) }
        lazyListScope.item { PlaylistContent(isDailyPlaylistEnabled, modeStateHolder, pickerLauncher) }
        lazyListScope.item { DailyPlaylistContent(isDailyPlaylistEnabled, onDismiss) }
        lazyListScope.item { AboutSectionContent(isDailyPlaylistEnabled, appContext) }
        lazyListScope.item { SettingsFooter() }
    }
}
