@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package compose.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer that the decompiled, already-lowered Compose code is handed: a thin view of the
 * real [androidx.compose.runtime.Composer] under the names that code calls. Java callers use the
 * real member names, the Kotlin files the short ones; both forward to [real].
 */
class Composer(@JvmField val real: androidx.compose.runtime.Composer) {

    // Restart groups: the returned state takes the block that reruns the group.
    fun startRestartGroup(key: Int) {
        real.startRestartGroup(key)
    }

    fun b0(key: Int) = startRestartGroup(key)

    fun endRestartGroup(): ExitState? = real.endRestartGroup()?.let { ExitState(it) }

    fun t(): ExitState? = endRestartGroup()

    /** The body runs when a parameter changed, or when the composer is not skipping. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !real.skipping

    fun R(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(flags, parametersChanged)

    fun skipToGroupEnd() = real.skipToGroupEnd()

    fun U() = real.skipToGroupEnd()

    fun startDefaults() = real.startDefaults()

    fun endDefaults() = real.endDefaults()

    fun getDefaultsInvalid(): Boolean = real.defaultsInvalid

    // Groups; endGroup(true) / p(true) closes a node, endGroup(false) / p(false) a group.
    fun startReplaceGroup(key: Int) = real.startReplaceGroup(key)

    fun Z(key: Int) = real.startReplaceGroup(key)

    fun startReplaceableGroup(key: Int) = real.startReplaceableGroup(key)

    fun a0(key: Int) = real.startReplaceableGroup(key)

    fun endReplaceableGroup() = real.endReplaceableGroup()

    fun endReplaceableGroup(isNode: Boolean) = endGroup(isNode)

    fun startGroup(key: Int) = real.startReplaceGroup(key)

    fun endGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    fun p(isNode: Boolean) = endGroup(isNode)

    // Change checks.
    fun changed(value: Boolean): Boolean = real.changed(value)

    fun changed(value: Any?): Boolean = real.changed(value)

    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

    val skipping: Boolean get() = real.skipping

    fun h(value: Any?): Boolean = real.changedInstance(value)

    fun f(value: Any?): Boolean = real.changed(value)

    fun g(value: Boolean): Boolean = real.changed(value)

    fun e(value: Long): Boolean = real.changed(value)

    // Slot table.
    fun rememberedValue(): Any? = real.rememberedValue()

    fun O(): Any? = real.rememberedValue()

    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)

    fun k0(value: Any?) = real.updateRememberedValue(value)

    // Composition locals: a real local, or one of the adapter's views of a local.
    fun consume(local: Any): Any? =
        if (local is LocalKey) local.read(real) else real.consume(local as CompositionLocal<*>)

    fun j(local: Any): Any? = consume(local)

    fun l(): CompositionLocalMap = real.currentCompositionLocalMap

    // Nodes.
    /** The compound key hash, widened without sign so that its Long hash is the hash itself. */
    val T: Long get() = real.compoundKeyHash.toLong() and 0xFFFFFFFFL

    val S: Boolean get() = real.inserting

    fun d0() = real.startReusableNode()

    fun k(factory: () -> Any?) = real.createNode(factory)

    fun n0() = real.useNode()

    companion object {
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
