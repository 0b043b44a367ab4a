/*
 * Supplies two list-item slots for a wallpaper settings screen, each returned as a lambda that
 * reads a caller-supplied State when it composes, so the slot recomposes when that State changes.
 * Selections are not stored here; clicks go straight to the view model's chooseUpdateInterval or
 * chooseWallpaperScreens, and the enabled flag is fixed for the object's lifetime.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.controls.ControlComponents
import app.worker.SyncInterval

/**
 * Wallpaper settings list items: the update frequency card and the card choosing
 * which screens wallpapers are applied to.
 */
internal class WallpaperSettingsContent(
    private val viewModel: ApplicationSettingsViewModel,
    private val enabled: Boolean,
) {
    /**
     * Builds no UI by itself; the returned lambda is meant to be placed in a lazy list item, where
     * it composes the frequency card.
     */
    fun frequencySlot(selectedInterval: State<SyncInterval>): @Composable LazyItemScope.() -> Unit =
        { ApplyUpdateFrequencySection(selectedInterval) }

    fun screensSlot(selectedScreens: State<DisplayMode>): @Composable LazyItemScope.() -> Unit =
        { ApplyToScreensSlot(selectedScreens) }

    @Composable
    private fun ApplyUpdateFrequencySection(selectedInterval: State<SyncInterval>) {
        ControlComponents.captionText("UPDATE FREQUENCY")
        ControlComponents.themedCard(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp),
            content = {
                Column {
                    // Rows appear in the enum's declaration order, one per SyncInterval constant.
                    val intervals = SyncInterval.values()
                    intervals.forEachIndexed { index, interval ->
                        val onClick = remember(viewModel, interval) {
                            { viewModel.chooseUpdateInterval(interval) }
                        }
                        // Exactly the row equal to the current State value is checked; the click
                        // lambda is remembered per view model and interval so it is not rebuilt on
                        // each recomposition.
                        CheckboxRow(label = interval.label, checked = selectedInterval.value == interval, onClick = onClick)
                        // Separator between rows, not after the last one
                        if (index < intervals.size - 1) {
                            // With three intervals, indexes 0 and 1 get a separator and index 2
                            // does not.
                            ControlComponents.selectionHighlight(null, enabled)
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun ApplyToScreensSlot(selectedScreens: State<DisplayMode>) {
        ControlComponents.captionText("APPLY WALLPAPERS TO")
        // If the current mode is missing from the list, indexOf gives -1, which is coerced to 0 so
        // the first option shows as selected; onSelect ignores any index outside the list via
        // getOrNull.
        ControlComponents.themedCard(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            content = {
                val screens = DisplayMode.values().toList()
                val selectedIndex = screens.indexOf(selectedScreens.value).coerceAtLeast(0)
                val labels = screens.map { it.label }
                val onSelect: (Int) -> Unit = remember(viewModel, screens) {
                    { index ->
                        screens.getOrNull(index)?.let { viewModel.chooseWallpaperScreens(it) }
                    }
                }
                ControlComponents.selectableList(
                    options = labels,
                    selectedIndex = selectedIndex,
                    onSelect = onSelect,
                    enabled = enabled,
                )
            },
        )
    }
}
