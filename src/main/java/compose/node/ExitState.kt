package compose.node

import androidx.compose.runtime.ScopeUpdateScope

/**
 * What endRestartGroup returns when the group can restart: the code stores the block that reruns
 * it (Java in [restartBlock], Kotlin in [d]); the real scope calls it with the adapter's composer.
 */
class ExitState(scope: ScopeUpdateScope) {
    @JvmField var restartBlock: Function2<Any?, Any?, Any?>? = null
    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    init {
        scope.updateScope { composer, changed -> (d ?: restartBlock)?.invoke(Composer(composer), changed) }
    }
}
