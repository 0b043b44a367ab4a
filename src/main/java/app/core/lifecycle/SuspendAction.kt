/*
 * Ignores its three arguments: kind 0 sets the flag ref to true, and any other kind calls the drag
 * state's onDragFinished.
 */
package app.core.lifecycle

import kotlin.jvm.internal.Ref
import material.DragState

class SuspendAction(
    val kind: Int,
    val target: Any?,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> (target as Ref.BooleanRef).element = true
            else -> (target as DragState).onDragFinished.invoke()
        }
        return Unit
    }
}
