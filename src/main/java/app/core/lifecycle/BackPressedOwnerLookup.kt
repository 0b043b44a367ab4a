/*
 * Finds the OnBackPressedDispatcherOwner for the current composition by trying three sources in
 * order: the composition local, then the owner tag on the view and each ancestor view, then the
 * context and its base contexts. Each later step runs only while nothing has been found, and null
 * comes back when all three fail.
 */
package app.core.lifecycle

import androidx.activity.OnBackPressedDispatcherOwner
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import me.eldevia.vanderwaals.R
import androidx.compose.runtime.compositionLocalOf
import compose.node.Composer
object BackPressedOwnerLookup {
    @JvmField
    val backPressedOwnerLocal = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    @JvmStatic
    fun findOnBackPressedOwner(composer: Composer): OnBackPressedDispatcherOwner? {
        var owner = composer.consume(backPressedOwnerLocal) as OnBackPressedDispatcherOwner?
        if (owner == null) {
            // Every branch opens and closes its own group, so the composer's group structure stays
            // consistent when a recomposition takes the other path.
            composer.startGroup(1208426157)
            
            // 1. Try finding via View Tree (standard)
            var view: View? = composer.consume(LocalView) as View
            while (view != null && owner == null) {
                val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                if (tag is OnBackPressedDispatcherOwner) {
                    owner = tag
                } else {
                    val parent = view.parent
                    // The walk stops at the first parent that is not a View, such as the root of
                    // the hierarchy.
                    view = if (parent is View) parent else null
                }
            }
            composer.endGroup(false)
        } else {
             composer.startGroup(1208423708) // Start group
             composer.endGroup(false)        // End group
        }

        // 2. Fallback: Traverse ContextWrapper if View Tree lookup failed
        if (owner == null) {
            composer.startGroup(1208428160)
            var context = composer.consume(LocalContext) as Context
            // A context that is not a ContextWrapper ends the loop without being checked.
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) {
                    owner = context
                    break
                }
                context = context.baseContext
            }
            composer.endGroup(false)
        } else {
             composer.startGroup(1208423789)
             composer.endGroup(false)
        }

        return owner
    }
}
