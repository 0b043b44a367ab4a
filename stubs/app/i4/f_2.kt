package i4

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/**
 * Stand-in for the navigator implementation / NavController back-stack internals (internal, R8 name):
 * a navigates with args (DispatchLambdaAlt kind 2); p pops an entry off the back stack
 * (app/wallpaper/ui/SourcesLambda kind 2, a merged library lambda).
 */
abstract class f_2 {
    abstract fun a(destination: f4.o_2, args: Bundle, entry: NavBackStackEntry, options: List<Any?>)

    open fun p(entry: NavBackStackEntry, saveState: Boolean, savedState: kotlin.collections.ArrayDeque<Any?>) {
    }
}
