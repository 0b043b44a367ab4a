@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package compose.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

/**
 * The composer that the decompiled, already-lowered Compose code is handed: a thin view of the
 * real [androidx.compose.runtime.Composer] under the names that code calls; each member forwards to
 * [real].
 */
class Composer(@JvmField val real: androidx.compose.runtime.Composer) {

    // Restart groups: the returned state takes the block that reruns the group.
    fun startRestartGroup(key: Int) {
        real.startRestartGroup(key)
    }

    fun endRestartGroup(): ExitState? = real.endRestartGroup()?.let { ExitState(it) }

    /** The body runs when a parameter changed, or when the composer is not skipping. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !real.skipping

    /** The real runtime's argument order, as the files written against it call it. */
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(flags, parametersChanged)

    fun skipToGroupEnd() = real.skipToGroupEnd()

    fun startDefaults() = real.startDefaults()

    fun endDefaults() = real.endDefaults()

    fun getDefaultsInvalid(): Boolean = real.defaultsInvalid

    // Groups; endGroup(true) closes a node, endGroup(false) a group.
    fun startReplaceGroup(key: Int) = real.startReplaceGroup(key)

    fun startReplaceableGroup(key: Int) = real.startReplaceableGroup(key)

    fun endReplaceableGroup() = real.endReplaceableGroup()

    fun endReplaceableGroup(isNode: Boolean) = endGroup(isNode)

    fun startGroup(key: Int) = real.startReplaceGroup(key)

    fun endGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    fun endReplaceGroup() = real.endReplaceGroup()

    // Change checks.
    fun changed(value: Boolean): Boolean = real.changed(value)

    fun changed(value: Any?): Boolean = real.changed(value)

    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

    val skipping: Boolean get() = real.skipping

    fun changed(value: Long): Boolean = real.changed(value)

    // Slot table.
    fun rememberedValue(): Any? = real.rememberedValue()

    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)

    // Composition locals: a real local, or one of the adapter's views of a local.
    fun consume(local: Any): Any? =
        if (local is LocalKey) local.read(real) else real.consume(local as CompositionLocal<*>)

    fun <T> consume(local: CompositionLocal<T>): T = real.consume(local)

    val currentCompositionLocalMap: CompositionLocalMap get() = real.currentCompositionLocalMap

    /** materializeModifier(modifier), a Composer extension of Compose UI. */
    fun materializeModifier(modifier: Modifier): Modifier = ComposeUiNode.materializeModifier(real, modifier)

    // Nodes.
    /** The compound key hash, widened without sign so that its Long hash is the hash itself. */
    val compositeKeyHashCode: Long get() = real.compoundKeyHash.toLong() and 0xFFFFFFFFL

    val inserting: Boolean get() = real.inserting

    fun startReusableNode() = real.startReusableNode()

    fun createNode(factory: () -> Any?) = real.createNode(factory)

    fun useNode() = real.useNode()

    fun endNode() = real.endNode()

    /** Composer.apply: runs block on the current node with value. */
    @Suppress("UNCHECKED_CAST")
    fun apply(value: Any?, block: Function2<*, *, *>) = real.apply(value, block as Any?.(Any?) -> Unit)

    companion object {
        /** Composer.Empty: the value of a slot not written yet. */
        @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty

        /** The adapter's composer for a real composer, or the composer itself. */
        @JvmStatic
        fun of(composer: Any?): Composer =
            composer as? Composer ?: Composer(composer as androidx.compose.runtime.Composer)

        /** The real composer behind either form. */
        @JvmStatic
        fun realOf(composer: Any?): androidx.compose.runtime.Composer =
            (composer as? Composer)?.real ?: composer as androidx.compose.runtime.Composer
    }
}

/** A composition local as the lowered code reads it: a view over a real local. */
interface LocalKey {
    fun read(composer: androidx.compose.runtime.Composer): Any?
}
