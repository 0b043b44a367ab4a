/*
 * Groups four unrelated pieces of onboarding and browse UI in one composable class, chosen by the
 * integer kind. The state and extra values are typed as Any and cast differently in each branch.
 * Kind 0 is the start button, kind 1 the continue button, kind 2 the community source toggle, and
 * every other kind the sort-order menu items. The meaning of enabled also differs by branch: it
 * picks button colours for kinds 0 and 1, is the toggle card's enabled argument for kind 2, and is
 * passed to each sort label.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.wallpaper.ui.browse.BrowseViewModel
import app.wallpaper.ui.browse.SortOrder
import app.ui.theme.DarkAccent
import app.ui.theme.LightAccent

internal class OnboardingSheetLambda(
    private val kind: Int,
    private val enabled: Boolean,
    private val state: kotlin.Any,
    private val extra: kotlin.Any,
) {
    /**
     * Reorders its arguments so the view model becomes state and the State becomes extra. Kind 0
     * expects exactly this pairing.
     */
    constructor(viewModel: ViewModel, enabled: Boolean, state: State<*>, kind: Int) :
        this(kind, enabled, viewModel, state)

    @Composable
    fun invoke(scope: kotlin.Any) {
        // Each branch casts state and extra to its own types. A caller that passes the wrong pair
        // for its kind fails with a ClassCastException during composition.
        when (kind) {
            0 -> {
                val settings = state as ApplicationSettingsViewModel
                val startState = extra as MutableState<AppState>
                Button(
                    onClick = { settings.startUsing() },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = startState.value !is StartingState,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (enabled) DarkAccent else MaterialTheme.colorScheme.primary,
                        contentColor = Color.White,
                    ),
                ) {
                    // Delegates the label to StartButtonLambda kind 0 with the same state. The
                    // label then switches between the start text and a progress indicator as
                    // startState changes.
                    StartButtonLambda(0, startState).invoke(this)
                }
            }
            1 -> {
                val selection = state as State<WallpaperMode?>
                val onContinue = extra as (WallpaperMode) -> Unit
                Button(
                    onClick = { selection.value?.let(onContinue) },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = selection.value != null,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (enabled) DarkAccent else LightAccent,
                        contentColor = Color.White,
                    ),
                ) {
                    ContinueButtonLabel()
                }
            }
            2 -> {
                val sourcesViewModel = state as SourcesViewModel
                val communityEnabled = extra as State<Boolean>
                SourceToggleCard(
                    "Community Collection",
                    "Curated high-quality wallpapers from the open-source community.",
                    Icons.Filled.Public,
                    communityEnabled.value,
                    { sourcesViewModel.setCommunityEnabled(it) },
                    enabled,
                )
            }
            else -> {
                val browseViewModel = state as BrowseViewModel
                val expanded = extra as MutableState<Boolean>
                // Emits one menu item per SortOrder entry, in declaration order.
                for (option in SortOrder.entries) {
                    DropdownMenuItem(
                        text = { SortOrderLabel(option, enabled) },
                        onClick = {
                            browseViewModel.setSortOrder(option)
                            expanded.value = false
                        },
                    )
                }
            }
        }
    }
}
