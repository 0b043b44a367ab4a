/*
 * Maps each case index to a one-argument operation on p1. These include casting and unwrapping
 * values, setting navigation pop behaviour, reading SQLite statement rows, restoring lazy list or
 * grid scroll state from a two-element list, and notifying observers under a shared lock. Only the
 * cast inside each branch enforces the argument type that case expects, so a wrong type throws
 * ClassCastException when invoked. Indices outside 0 to 28 fall through to the navigation graph
 * lookup.
 */
package app.callbacks

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** A single-argument function object whose behaviour is selected by [caseIndex]. */
class DispatchingFunction1(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(caseIndex: Int, owner: Any?) : this(13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> LambdaHolder(p1 as MutableMap<Any?, Any?>)
            1 -> p1
            2 -> Unit
            3 -> p1 == null
            4 -> {
                val builder = p1 as NavOptionsBuilder
                // Setting inclusive to true pops the destination with id 0 as well as everything
                // above it on the back stack.
                builder.popUpTo(0) { inclusive = true }
                Unit
            }
            5 -> {
                val builder = p1 as NavOptionsBuilder
                // popUpTo rejects a blank route before any builder field is set, so a rejected
                // route leaves the builder unchanged.
                builder.popUpTo("source_selection") { inclusive = true }
                Unit
            }
            6 -> (p1 as SQLiteStatement).step()
            7 -> {
                val statement = p1 as SQLiteStatement
                val ids = mutableListOf<Int>()
                // Each step advances one row, and column 0 is read as a Long and narrowed with
                // toInt, so values beyond the Int range wrap.
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
                ids
            }
            // A null argument becomes 0L, while a non-null value that is not a Long throws on the
            // cast.
            8 -> (p1 as Long?) ?: 0L
            9 -> false
            10 -> true
            11 -> null
            12 -> {
                val list = p1 as List<*>
                // list[0] is the first visible item index and list[1] its scroll offset, so [3,
                // 40] restores item 3 scrolled by 40 pixels.
                androidx.compose.foundation.lazy.LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            13 -> Unit
            14 -> {
                // Notify every registered observer while holding the shared lock
                synchronized(b1.q_2.c) {
                    val observers = b1.q_2.i as List<*>
                    val size = observers.size
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                Unit
            }
            15 -> {
                Unit
            }
            16 -> {
                val list = p1 as List<*>
                androidx.compose.foundation.lazy.grid.LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            17 -> {
                emptyList<Any?>()
            }
            18 -> {
                -1
            }
            19 -> {
                val element = p1 as CoroutineContext.Element
                // Only a CoroutineDispatcher element passes through, and any other element yields
                // null.
                if (element is CoroutineDispatcher) element else null
            }
            20 -> (p1 as d9.b_2).a
            // Integer division truncates toward zero, so an argument of 5 gives -2 and -5 gives 2.
            21 -> -(p1 as Int) / 2
            22 -> -(p1 as Int) / 2
            23 -> p1 as Int
            24 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.SelectableGroup, Unit)
                Unit
            }
            25 -> {
                val context = p1 as Context
                // Only one wrapper layer is removed, and a context that is not a ContextWrapper
                // yields null.
                if (context is ContextWrapper) context.baseContext else null
            }
            26 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            27 -> f4.h_2()
            28 -> (p1 as NavDestination).parent
            else -> {
                // Every other index, negative ones included, expects a NavDestination.
                val destination = p1 as NavDestination
                if (destination is NavGraph) {
                    val delegate = destination
                    // findNode returns null when the graph has no node with its start destination
                    // id.
                    delegate.findNode(delegate.startDestinationId)
                } else {
                    null
                }
            }
        }
    }
}
