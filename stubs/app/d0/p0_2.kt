package d0

import androidx.compose.runtime.saveable.SaveableStateHolder

/** Stand-in for the lazy layout's saveable state holder (internal): f = its previously composed keys, i removes one. */
class p0_2(registry: a1.n_2, restored: Map<Any?, Any?>, entries: SaveableStateHolder) {
    @JvmField val f: Keys = Keys()

    class Keys {
        fun i(key: Any?): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
