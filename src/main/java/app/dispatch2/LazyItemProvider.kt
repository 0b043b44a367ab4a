/*
 * Adapts a list state, its content resolver and a key map into a lazy-layout item provider. The
 * count and content types come from the resolver, and keys come from the key map's cached window
 * when possible. Each item is composed through the pinnable-item wrapper, and equality follows the
 * resolver alone.
 */
package app.dispatch2

import composable.ComposableBlocks
import layout.KeyIndexMap
import lazy.ItemContentLambda
import lazy.ItemRecomposeLambda
import lazylayout.ItemProvider
import lazylayout.PinnableItems
import runtime.GroupComposer

class LazyItemProvider(
    val items: ListState,
    val scope: ActionResolver,
    val intervals: KeyIndexMap,
) : ItemProvider {
    override val itemCount: Int get() = scope.itemIntervals().size

    // Prefer the key cached for the nearest range before asking the content
    override fun getKey(index: Int): Any {
        val arr = intervals.keys as Array<Any?>
        // Example: with a window starting at 10, index 12 reads cached slot 2, while index 5 or a
        // null cached entry falls back to keyAt.
        val s = index - intervals.start
        val value = if (s in arr.indices) arr[s] else null
        return value ?: scope.keyAt(index)
    }

    override fun getContentType(index: Int): Any? = scope.contentTypeAt(index)

    override fun Item(index: Int, key: Any?, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(1493551140)
        val dirty = (if (composer.changedInt(index)) 4 else 2) or changed or
            (if (composer.changedInstance(key)) 32 else 16) or
            (if (composer.changed(this)) 256 else 128)
        // The body runs unless the composer allows skipping, based on the change bits for index,
        // key and this combined with the caller's mask.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            PinnableItems.pinnableItem(
                key,
                index,
                items.pinnedItems,
                ComposableBlocks.remember(726189336, ItemContentLambda(this, index, 1), composer),
                composer,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            // A recomposition of this scope reruns Item with the same index, key and mask.
            recomposeScope.block = ItemRecomposeLambda(this, index, key, changed, 1)
        }
    }

    override fun getIndex(key: Any?): Int = intervals.indexOf(key)

    /**
     * Two providers with the same resolver are equal even if their list state or key map differ,
     * and hashCode follows the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        val otherScope = other.scope
        if (scope != otherScope) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = scope.hashCode()
}
