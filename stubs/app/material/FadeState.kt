package material

/** Stand-in for Compose material3's snackbar FadeInFadeOutState (internal): current key, items and the recompose scope. */
class FadeState {
    @JvmField var currentKey: Any? = null
    @JvmField val items: MutableList<Any?> = ArrayList()
    @JvmField var scope: Scope? = null

    /** The recompose scope and its owner. */
    class Scope {
        @JvmField var owner: Owner? = null
    }

    interface Owner {
        fun invalidate(scope: Scope, instance: Any?): Any?
    }
}
