package app.lambdas

/**
 * Stand-in for lifecycle-runtime-compose's default of LocalLifecycleOwner (kind 2), which
 * LifecycleOwnerDefaults uses when the UI module's local is missing: reading it without a
 * provider fails.
 */
class FactoryLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
