package support

/** Stand-in for the weak reference holders (internal) that AppCompat's helpers and Compose's drag-and-drop keep: the referent. */
class Holder {
    @JvmField var value: Any? = null
}
