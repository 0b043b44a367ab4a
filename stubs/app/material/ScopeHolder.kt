package material

import kotlinx.coroutines.CoroutineScope

/**
 * Stand-ins for material3-internal holders as DispatchCallback cases 22 and 24 read them: a state
 * with its coroutine scope (ScopeHolder), the block launched there (CoroutineScopeHolder), and a
 * key compared with its owner (StateKey, StateOwner).
 */
abstract class ScopeHolder {
    abstract fun scope(): CoroutineScope
}

class CoroutineScopeHolder(
    @JvmField val holder: ScopeHolder,
    @JvmField val value: Any?,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

class StateOwner

class StateKey(@JvmField val owner: StateOwner?)
