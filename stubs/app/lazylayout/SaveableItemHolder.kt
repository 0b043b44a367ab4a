package lazylayout

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Stand-in for Compose foundation's LazySaveableStateHolder (internal): parent registry, restored values and the wrapped holder. */
class SaveableItemHolder(
    @JvmField val registry: SaveableStateRegistry?,
    @JvmField val restored: Map<String, List<Any?>>?,
    @JvmField val holder: SaveableStateHolder,
)
