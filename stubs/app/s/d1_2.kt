package s

/** Stand-in for Compose animation's merged no-op lambdas (library internal): the animateTo block (kind 0), the frame callback (kind 29). */
class d1_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
