package animation

import androidx.compose.runtime.MutableState

/**
 * Stand-ins for animation-core internals as DispatchCallback's default case reads them: the
 * running frame (value and velocity vector) and the vector converter.
 */
abstract class FrameScope {
    abstract val valueState: MutableState<Any?>
    abstract val velocityVector: Any?
}

class VectorConverter(@JvmField val convertFromVector: (Any?) -> Any?)

object AnimationUtil {
    @JvmField val converter = VectorConverter { it }
}
