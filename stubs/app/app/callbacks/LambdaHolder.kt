package app.callbacks

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Stand-in for compose-runtime-saveable's private SaveableStateHolderImpl (also named l_2 by the
 * decompiled merged lambdas): the saved states by key, the registries of the keys on screen and
 * the parent registry.
 */
class LambdaHolder(@JvmField val savedStates: MutableMap<Any?, Any?>) {
    @JvmField val registries: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var parentRegistry: SaveableStateRegistry? = null
}
