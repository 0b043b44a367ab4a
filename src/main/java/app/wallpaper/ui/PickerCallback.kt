package app.wallpaper.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.compose.effects.CoroutineTask

/**
 * switchId 0 expects a nullable Uri, and any other id expects a StyleOption.
 */
class PickerCallback(
	private val viewModel: AppSession,
	private val switchId: Int
) : (Any?) -> Unit {

	override fun invoke(param: Any?) {
		when (switchId) {
			0 -> {
				// A null Uri launches nothing.
				val uri = param as Uri?
				if (uri != null) {
					viewModel.viewModelScope.launch(block = ProcessImageContinuation(viewModel, uri, null))
				}
			}

			else -> {
				val style = param as StyleOption
				viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, style, null, 10))
			}
		}
	}
}
