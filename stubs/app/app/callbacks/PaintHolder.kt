package app.callbacks

import androidx.compose.runtime.DisposableEffectResult

/**
 * Stand-ins for compose-runtime-saveable's private SaveableStateHolderImpl.RegistryHolder
 * (CollectableFlow) and for the merged onDispose results that SwitchCallback's effects return
 * (PaintHolder, kind 0 to 2).
 */
class CollectableFlow

class PaintHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
    }
}
