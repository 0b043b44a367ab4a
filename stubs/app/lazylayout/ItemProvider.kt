package lazylayout

import runtime.GroupComposer

/** Stand-in for Compose foundation's LazyLayoutItemProvider in its lowered form (Item takes the composer and changed flags). */
interface ItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any

    fun getContentType(index: Int): Any?

    fun Item(index: Int, key: Any?, composer: GroupComposer, changed: Int)

    fun getIndex(key: Any?): Int
}
