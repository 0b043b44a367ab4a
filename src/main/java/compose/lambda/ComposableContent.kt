package compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.node.Composer

/**
 * A composable lambda of the lowered code: the real [ComposableLambda] over the lowered block, whose
 * composer argument is the adapter's. Invoked by lowered code with either composer; handed to real
 * composables through [content].
 */
open class ComposableContent(@JvmField val lambda: ComposableLambda) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, LoweredBlock.of(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? =
        lambda.invoke(Composer.realOf(composer), changed as Int)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(p1, Composer.realOf(composer), changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, Composer.realOf(composer), changed as Int)

    /** This lambda as real composable content. */
    fun content(): @Composable () -> Unit = erased(lambda)

    override fun equals(other: Any?): Boolean = other is ComposableContent && other.lambda == lambda

    override fun hashCode(): Int = lambda.hashCode()

    fun <P> content1(): @Composable (P) -> Unit = erased(lambda)

    /** This lambda as real composable content with a receiver and one argument (a lazy item's). */
    fun <R, P> content2(): @Composable R.(P) -> Unit = erased(lambda)

    /**
     * A cast the compiler leaves unchecked: a checked cast to a function type tests the arity that
     * the object reports first (2, for a real ComposableLambda).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}

/**
 * A lowered block as the real lambda calls it: the real composer argument is handed on as the
 * adapter's. One class per arity, since the real lambda's checked cast tests the arity an object
 * reports; equal for the same block, so updating with it does not invalidate the readers.
 */
@Suppress("UNCHECKED_CAST")
object LoweredBlock {
    @JvmStatic
    fun of(block: Any): Any = when (block) {
        is Function2<*, *, *> -> Block2(block as (Any?, Any?) -> Any?)
        is Function3<*, *, *, *> -> Block3(block as (Any?, Any?, Any?) -> Any?)
        else -> Block4(block as (Any?, Any?, Any?, Any?) -> Any?)
    }

    data class Block2(val block: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? {
        override fun invoke(composer: Any?, changed: Any?): Any? = block(Composer.of(composer), changed)
    }

    data class Block3(val block: (Any?, Any?, Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = block(p1, Composer.of(composer), changed)
    }

    data class Block4(val block: (Any?, Any?, Any?, Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
            block(p1, p2, Composer.of(composer), changed)
    }
}

object ComposableLambdas {
    /** rememberComposableLambda: one remembered lambda per call site, updated with the block. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableContent =
        ComposableContent(RememberedLambda.remember(key, LoweredBlock.of(block), composer.real))
}
