/*
 * A function object whose switchId picks its behaviour: 0 launches ProcessImageContinuation for a
 * non-null Uri. Any other id casts the argument to StyleOption and launches selectStyle in the
 * view model scope.
 */
package app.wallpaper.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PickerCallback(
	private val viewModel: MatchFinderViewModel,
	private val switchId: Int
) : (Any?) -> Unit {

	override fun invoke(param: Any?) {
		when (switchId) {
			0 -> {
				val uri = param as Uri?
				if (uri != null) {
					viewModel.viewModelScope.launch(block = ProcessImageContinuation(viewModel, uri))
				}
			}

			else -> {
				val style = param as StyleOption
				viewModel.viewModelScope.launch { viewModel.selectStyle(style) }
			}
		}
	}
}
