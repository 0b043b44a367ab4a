package compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.node.Composer

/**
 * A composable lambda of the lowered code (z0.c_2): the real [ComposableLambda] over the lowered
 * block, whose composer argument is the adapter's. Invoked by lowered code with either composer;
 * handed to real composables through [content].
 */
open class ComposableContent(@JvmField val lambda: ComposableLambda) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, LoweredBlock(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? =
        lambda.invoke(Composer.realOf(composer), changed as Int)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(p1, Composer.realOf(composer), changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, Composer.realOf(composer), changed as Int)

    /** This lambda as real composable content. */
    @Suppress("UNCHECKED_CAST")
    fun content(): @Composable () -> Unit = lambda as @Composable () -> Unit

    override fun equals(other: Any?): Boolean = other is ComposableContent && other.lambda == lambda

    override fun hashCode(): Int = lambda.hashCode()

    @Suppress("UNCHECKED_CAST")
    fun <P> content1(): @Composable (P) -> Unit = lambda as @Composable (P) -> Unit
}

/**
 * A lowered block as the real lambda calls it: the real composer argument is handed on as the
 * adapter's. Equal for the same block, so updating with it does not invalidate the readers.
 */
@Suppress("UNCHECKED_CAST")
data class LoweredBlock(val block: Any) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?).invoke(Composer.of(composer), changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?).invoke(p1, Composer.of(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, Composer.of(composer), changed)
}

object ComposableLambdas {
    /** rememberComposableLambda: one remembered lambda per call site, updated with the block. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableContent =
        ComposableContent(RememberedLambda.remember(key, LoweredBlock(block), composer.real))
}
