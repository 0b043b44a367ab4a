package z0

import compose.lambda.ComposableContent
import compose.lambda.ComposableLambdas
import compose.node.Composer

/** rememberComposableLambda. */
object h_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableContent = ComposableLambdas.rememberLambda(key, block, composer)
}
