package i4

import android.os.Bundle

/** Stand-in for the navigator implementation (internal) DispatchLambdaAlt kind 2 delegates to: a navigates with args. */
abstract class f_2 {
    abstract fun a(destination: f4.o_2, args: Bundle, entry: f4.d_2, options: List<Any?>)
}
