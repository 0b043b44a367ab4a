package links

/** Stand-in for the linked draw-context entry (internal) whose target is the parent draw state. */
class Link {
    @JvmField var target: Any? = null
}
