/*
 * Renders one of two screens from a single composable class. One is a library setup status view
 * driven by a sources UI state. The other is a style picker screen with an upload button, a sample
 * style carousel and a fading busy overlay. The private constructor stores its inputs in untyped
 * slots; each public constructor fixes switchId and fills the slots with its own types, and invoke
 * casts them back per branch. useAltColors switches most colours between a white and accent
 * palette and MaterialTheme colours.
 */
package app.wallpaper.ui

import app.core.lifecycle.ActivityHolder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.controls.ControlComponents
import theme.AccentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.CloudDownload

/**
 * switchId 0 selects the status view; any other value selects the picker screen. The meaning of
 * callback, progressState and countState depends on it. In branch 0 they hold the
 * ManifestViewModel and two State values; in branch 1 they hold the back action, the
 * ActivityHolder and the MatchFinderViewModel. Building only through the public constructors keeps
 * slots and casts in step; a mismatch fails with ClassCastException in invoke.
 */
class SetupStatusContent private constructor(
	private val switchId: Int,
	private val useAltColors: Boolean,
	private val callback: Any,
	private val uiState: MutableState<*>,
	private val progressState: Any,
	private val countState: Any,
) {

	/**
	 * For the status view, progressState drives the download icon's inset and countState drives
	 * the found-wallpapers badge.
	 */
	constructor(
		useAltColors: Boolean,
		viewModel: ManifestViewModel,
		uiState: MutableState<*>,
		progressState: State<*>,
		countState: State<*>,
	) : this(0, useAltColors, viewModel, uiState, progressState, countState)

	/**
	 * Arguments are stored out of order: pickerActivityResult lands in progressState and viewModel
	 * in countState. This matches the casts in the else branch of invoke.
	 */
	constructor(
		useAltColors: Boolean,
		onBack: () -> Unit,
		pickerActivityResult: ActivityHolder,
		viewModel: MatchFinderViewModel,
		uiState: MutableState<*>,
	) : this(1, useAltColors, onBack, uiState, pickerActivityResult, viewModel)

	@Composable
	fun invoke(receiver: Any?) {
		when (switchId) {
			0 -> {
				val vm = callback as ManifestViewModel
				val progress = progressState as State<*>
				val wallCount = countState as State<*>

				// uiState.value must be a SourcesUiState here. Each subtype picks a layout, and
				// message, progress or count are read from the smart-cast state.
				Column(
					modifier = Modifier.fillMaxWidth(),
					verticalArrangement = Arrangement.spacedBy(24.dp),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					// Show different content based on state
					when (val state = uiState.value as SourcesUiState) {
						is LoadingState -> {
							// The icon's inset follows the animated progressState value
							Box(
								modifier = Modifier
									.size(120.dp)
									.padding((progress.value as Number).toFloat().dp),
								contentAlignment = Alignment.Center
							) {
								// The icon fills what the 120 dp box leaves after padding by
								// progress.value dp on every side. A value of 20 gives an 80 dp
								// icon, and larger values shrink it.
								Icon(
									imageVector = Icons.Filled.CloudDownload,
									contentDescription = null,
									modifier = Modifier.fillMaxSize(),
									tint = if (useAltColors) Color.White else MaterialTheme.colorScheme.primary
								)
							}
							Column(
								verticalArrangement = Arrangement.spacedBy(8.dp),
								horizontalAlignment = Alignment.CenterHorizontally
							) {
								Text(
									text = "Setting Up Library",
									color = if (useAltColors) Color.White else Color(0xFF111827),
									fontWeight = FontWeight.Bold,
									textAlign = TextAlign.Center,
									style = MaterialTheme.typography.headlineSmall
								)
								Text(
									text = state.message,
									color = if (useAltColors) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
									textAlign = TextAlign.Center,
									style = MaterialTheme.typography.bodyLarge
								)
							}

							Column(
								modifier = Modifier.fillMaxWidth(),
								verticalArrangement = Arrangement.spacedBy(8.dp),
								horizontalAlignment = Alignment.CenterHorizontally
							) {
								// A null progress is drawn as an empty bar.
								LinearProgressIndicator(
									progress = { state.progress ?: 0f },
									modifier = Modifier
										.fillMaxWidth()
										.height(6.dp)
										.clip(RoundedCornerShape(3.dp)),
									color = if (useAltColors) AccentColor else MaterialTheme.colorScheme.primary,
									trackColor = if (useAltColors) Color.White.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surfaceVariant
								)
								// The fraction is scaled to percent and truncated by toInt, so
								// 0.456 shows "45%" and null shows "0%".
								Text(
									text = "${((state.progress ?: 0f) * 100).toInt()}%",
									color = if (useAltColors) Color.White.copy(alpha = 0.9f) else Color(0xFF111827),
									fontWeight = FontWeight.Bold,
									style = MaterialTheme.typography.titleMedium
								)
							}

							// The badge appears only for a positive count, and zero hides it. Any
							// Number type is accepted and converted with toInt.
							if ((wallCount.value as Number).toInt() > 0) {
								Text(
									text = "${(wallCount.value as Number).toInt()} wallpapers found",
									modifier = Modifier
										.background(
											if (useAltColors) AccentColor.copy(alpha = 0.1f) else MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
											RoundedCornerShape(12.dp)
										)
										.padding(horizontal = 12.dp, vertical = 6.dp),
									color = if (useAltColors) AccentColor else MaterialTheme.colorScheme.primary,
									fontWeight = FontWeight.Bold,
									style = MaterialTheme.typography.labelLarge
								)
							}
						}

						is SourcesErrorState -> {
							// The error layout uses the theme error colour for its icon and title
							// even when useAltColors is set.
							Icon(
								imageVector = Icons.Filled.CloudOff,
								contentDescription = null,
								modifier = Modifier.size(80.dp),
								tint = MaterialTheme.colorScheme.error
							)
							Column(
								verticalArrangement = Arrangement.spacedBy(8.dp),
								horizontalAlignment = Alignment.CenterHorizontally
							) {
								Text(
									text = "Sync Failed",
									color = MaterialTheme.colorScheme.error,
									fontWeight = FontWeight.Bold,
									textAlign = TextAlign.Center,
									style = MaterialTheme.typography.headlineSmall
								)
								Text(
									text = state.message,
									color = if (useAltColors) Color.White.copy(alpha = 0.7f) else Color.Gray,
									textAlign = TextAlign.Center,
									style = MaterialTheme.typography.bodyLarge
								)
							}

							Spacer(modifier = Modifier.height(8.dp))
							// Try Again calls retry on the ManifestViewModel passed to the first
							// constructor.
							ControlComponents.animatedButton(
								"Try Again",
								{ vm.retry() },
								Modifier.fillMaxWidth()
							)

							Text(
								text = "Please check your internet connection",
								color = if (useAltColors) Color.White.copy(alpha = 0.5f) else MaterialTheme.colorScheme.onSurfaceVariant,
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.bodySmall
							)
						}

						is SuccessState -> {
							// The success layout still shows a small spinner below the count.
							Icon(
								imageVector = Icons.Filled.CloudDownload,
								contentDescription = null,
								modifier = Modifier.size(80.dp),
								tint = if (useAltColors) Color.White else MaterialTheme.colorScheme.onSurface
							)
							Text(
								text = "Library Ready!",
								color = if (useAltColors) AccentColor else MaterialTheme.colorScheme.primary,
								fontWeight = FontWeight.Bold,
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.headlineSmall
							)
							Text(
								text = "${state.count} wallpapers downloaded",
								color = if (useAltColors) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.bodyLarge
							)
							// Loading spinner
							CircularProgressIndicator(
								modifier = Modifier.size(32.dp),
								color = if (useAltColors) AccentColor else MaterialTheme.colorScheme.primary
							)
						}

						is IdleState -> {
							// The idle state shows only a default spinner, with no text.
							CircularProgressIndicator()
						}
					}
				}
			}

			else -> {
				// These casts undo the packing done by the picker constructor.
				val paddingValues = receiver as PaddingValues
				val onBack = callback as () -> Unit
				val pickerActivityResult = progressState as ActivityHolder
				val viewModel = countState as MatchFinderViewModel

				// Children of the Box are layered in order: background, then content, then the
				// overlay, which is drawn on top.
				Box(modifier = Modifier.fillMaxSize()) {
					ControlComponents.screenBackground(Modifier.fillMaxSize(), useAltColors)

					Column(
						modifier = Modifier
							.fillMaxSize()
							.padding(paddingValues)
					) {
						ControlComponents.topBarWithBack(onBack, true)

						// weight(1f) gives this column the height left under the top bar.
						Column(
							modifier = Modifier
								.fillMaxWidth()
								.weight(1f)
								.padding(horizontal = 24.dp)
						) {
							Spacer(modifier = Modifier.height(8.dp))

							// Header
							Text(
								text = "Your Style",
								color = if (useAltColors) Color.White else Color(0xFF111827),
								fontWeight = FontWeight.Bold,
								style = MaterialTheme.typography.headlineSmall
							)
							Text(
								text = "Upload a wallpaper you love, or pick a sample style below.",
								modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
								color = if (useAltColors) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563),
								style = MaterialTheme.typography.bodyLarge
							)

							HighlightedButton(useAltColors) { pickerActivityResult.host.launcher.launch("image/*") }

							Spacer(modifier = Modifier.height(32.dp))

							ControlComponents.captionText("OR CHOOSE A STYLE")

							// All StyleOption constants are passed in declaration order.
							// remember(viewModel) keeps one PickerCallback across recompositions
							// until the view model changes, and id 1 sends each chosen style to
							// selectStyle.
							StyleCarousel(
								StyleOption.values().toList(),
								remember(viewModel) { PickerCallback(viewModel, 1) },
								useAltColors
							)
						}
					}

					// The overlay fades in while uiState holds a BusyState or PendingState and
					// fades out for any other value.
					AnimatedVisibility(
						visible = uiState.value is BusyState || uiState.value is PendingState,
						enter = fadeIn(),
						exit = fadeOut()
					) {
						// SyncSectionContent gets the same uiState and id 1, and is invoked with
						// the AnimatedVisibility scope as its receiver.
						SyncSectionContent(useAltColors, uiState, 1).invoke(this)
					}
				}
			}
		}
	}
}
