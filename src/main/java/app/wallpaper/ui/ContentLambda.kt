/*
 * Packs three unrelated callbacks into one function class: each constructor stores its arguments
 * in the shared items, owner and flag fields and sets kind, and invoke casts those fields back to
 * the types its branch expects. The argument passed to invoke must match the branch chosen by
 * kind, or a cast throws.
 */
package app.wallpaper.ui

import components.ListIndexLambda
import f4.k
import o0.i4_2
import androidx.compose.ui.semantics.AccessibilityAction
import compose.lambda.ComposableContent
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry

class ContentLambda : (Any?) -> Any? {
    /**
     * Set to 0 by the list form, 1 by the back-stack form and 2 by the text form; invoke sends
     * every value other than 0 and 1 to the text branch.
     */
    val kind: Int
    val items: Any?
    val owner: Any?
    val flag: Boolean

    constructor(titles: List<*>, actions: (Any?) -> Any?, reverseLayout: Boolean) {
        kind = 0
        items = titles
        owner = actions
        flag = reverseLayout
    }

    constructor(enabled: Boolean, text: String, state: i4_2) {
        kind = 2
        flag = enabled
        items = text
        owner = state
    }

    constructor(navBackStackEntry: NavBackStackEntry, entries: List<*>, enabled: Boolean) {
        kind = 1
        owner = navBackStackEntry
        flag = enabled
        items = entries
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val list = items as List<*>
            val actions = owner as (Any?) -> Any?
            val gridScope = arg as c0.j_2
            // The titles list supplies both the count and, through ListIndexLambda and
            // GridItemContent, the per-index values, so count and contents always come from the
            // same list.
            val size = list.size
            val contentType = ListIndexLambda(2, list)
            val itemContent = GridItemContent(list, actions, flag)
            val composableContent = ComposableContent(-1117249557, itemContent, true)
            gridScope.c.c(size, c0.h_2(null, c0.j_2.e, contentType, composableContent))
            Unit
        }
        1 -> {
            val navBackStackEntry = owner as NavBackStackEntry
            val entries = items as List<*>
            val effectScope = arg as DisposableEffectScope
            val observer = g4.k_2(navBackStackEntry, entries, flag)
            navBackStackEntry.k.j.a(observer)
            // This branch returns the value of c2.o0_2, while the other two branches return Unit.
            c2.o0_2(3, navBackStackEntry, observer)
        }
        else -> {
            val text = items as String
            val state = owner as i4_2
            val semantics = arg as i2.k_2
            if (flag) {
                i2.t_2.j.a(semantics, i2.e_2())
            }
            val action = a1.c_2(state, 24)
            semantics.d(i2.j_2.t, AccessibilityAction(null, action))
            i2.t_2.d.a(semantics, text)
            Unit
        }
    }
}
