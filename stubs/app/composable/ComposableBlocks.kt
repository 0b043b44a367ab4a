package composable

import runtime.GroupComposer

/** Stand-in for the Compose runtime's rememberComposableLambda in the form LazyItemProvider calls it. */
object ComposableBlocks {
    @JvmStatic
    fun remember(key: Int, block: Any?, composer: GroupComposer): Any? = throw UnsupportedOperationException("stand-in")
}
