package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity

/**
 * The start-up root's first effect (ScreenLambda kind 21; kind 16): the stored setup flag into
 * [state] (null until read), and the splash screen let go ([keepSplash] false) once it is read.
 */
class SetupFlagEffect(
    private val activity: MainActivity,
    private val keepSplash: Ref.BooleanRef,
    private val state: MutableState<Any?>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.settingsViewModel.settingsDataStore.settingsFlow.map { it.setupCompleted }.collect {
            state.value = it
            keepSplash.element = false
        }
    }
}
