package animation

import androidx.compose.runtime.MutableState

/**
 * Stand-ins for animation-core internals as DispatchCallback's default case reads them: the
 * running frame (value and velocity vector) and the vector converter.
 */
abstract class FrameScope {
    abstract val valueState: MutableState<Any?>
    abstract val runningState: MutableState<Boolean>
    abstract val velocityVector: Any?
    abstract val onCancel: () -> Unit
}

class VectorConverter(@JvmField val convertFromVector: (Any?) -> Any?)

object AnimationUtil {
    @JvmField val converter = VectorConverter { it }

    /** Copies the frame's value and velocity into the state. */
    @JvmStatic
    fun syncState(frame: FrameScope, state: ProgressState) {
        state.valueState.value = frame.valueState.value
    }
}

/** Stand-ins for animation-core's AnimationState / Animatable internals (SwitchCallback case 6). */
abstract class ProgressState {
    abstract val valueState: MutableState<Any?>
}

abstract class ScrollHolder {
    abstract val state: ProgressState

    companion object {
        @JvmStatic
        fun clamp(holder: ScrollHolder, value: Any?): Any? = value
    }
}
