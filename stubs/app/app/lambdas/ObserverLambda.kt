package app.lambdas

/** Stand-in for the Recomposer's snapshot apply observer (library internal lambda); kind 10 is the only one made. */
class ObserverLambda(private val owner: Any?, private val kind: Int) : (Set<Any>, Any?) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Any?) {}
}
