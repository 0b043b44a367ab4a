package i4

import android.os.Bundle

/**
 * Stand-in for NavController's internals under their R8 name: a navigates with args (what
 * DispatchLambdaAlt kind 2 delegates to); p pops an entry off the back stack (what
 * app/wallpaper/ui/SourcesLambda kind 2, a merged library lambda, calls).
 */
abstract class f_2 {
    abstract fun a(destination: f4.o_2, args: Bundle, entry: f4.d_2, options: List<Any?>)

    open fun p(entry: f4.d_2, saveState: Boolean, savedState: f7.l_2) {}
}
