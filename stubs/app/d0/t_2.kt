package d0

import compose.lambda.ComposableContent

/** Stand-in for foundation's BoxWithConstraints slot lambda (internal, kind 10): runs the content with the box scope. */
class t_2(private val kind: Int, private val content: ComposableContent, private val scope: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(scope, composer, changed)
}
