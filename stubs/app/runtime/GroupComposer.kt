package runtime

/** Stand-in for the Compose runtime Composer in the form LazyItemProvider's lowered Item calls it (the real one's members take other forms). */
interface GroupComposer {
    fun startRestartGroup(key: Int)

    fun changedInt(value: Int): Boolean

    fun changedInstance(value: Any?): Boolean

    fun changed(value: Any?): Boolean

    fun shouldExecute(forced: Int, parametersChanged: Boolean): Boolean

    fun skipToGroupEnd()

    fun endRestartGroup(): RestartScope?

    /** The scope endRestartGroup hands back: block recomposes the group. */
    interface RestartScope {
        var block: Any?
    }
}
