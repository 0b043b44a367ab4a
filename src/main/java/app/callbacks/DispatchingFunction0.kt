package app.callbacks

import app.callbacks.l_2
import app.callbacks.q_2
import android.util.Log
import androidx.lifecycle.x0_2
import androidx.room.m0
import java.util.UUID

/** A no-argument function object whose behaviour is selected by [caseIndex]. */
class DispatchingFunction0(@JvmField val caseIndex: Int) : () -> Any? {

    /**
     * The receiver is ignored, and only caseIndex selects the behaviour.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: Any?, caseIndex: Int) : this(caseIndex)

    override fun invoke(): Any? {
        // Any index outside 0 through 28 returns 1.0f.
        return when (caseIndex) {
            0 -> l_2(LinkedHashMap())
            1 -> {
                // The value read is discarded, and this case always returns null.
                q_2.a
                null
            }
            // error throws IllegalStateException, so this case never returns a value.
            2 -> error("CompositionLocal LocalLifecycleOwner not present")
            3 -> Unit
            4 -> {
                a7.s_2.a
                null
            }
            5 -> Unit
            6 -> true
            7 -> b0.x_2(0, 0)
            // Each call produces a new random identifier, so results are never cached.
            8 -> UUID.randomUUID().toString()
            9 -> {
                c.g_2.a
                null
            }
            10 -> {
                c.h_2.a
                null
            }
            11 -> c0.z_2(0, 0)
            12 -> {
                c1.d_2.a
                null
            }
            13 -> {
                c1.f_2.a
                null
            }
            14 -> {
                d4.a_2.a
                null
            }
            15 -> w7.d_2.e.d(2147418112) + 65536
            16 -> {
                // Cases 16 and 17 log the same message and both return Unit.
                Log.d("MainViewModel", "User opened live wallpaper settings")
                Unit
            }
            17 -> {
                Log.d("MainViewModel", "User opened live wallpaper settings")
                Unit
            }
            18 -> {
                h0.b_2.a
                null
            }
            19 -> ThemeCallbacks.darkModeDefault()
            20 -> x0_2()
            21 -> {
                val builder = m0(1, false)
                val creator = f4.y_2(7)
                // The creator is registered for i4.b_2 before c() builds the result.
                builder.a(i4.b_2::class, creator)
                builder.c()
            }
            22 -> {
                j0.a_2.a
                null
            }
            23 -> j0.c_2.b
            24 -> {
                o0.j_2.a
                o0.y0_2.a
            }
            25 -> {
                o0.t_2.a
                o0.b1_2.a
            }
            26 -> {
                o0.t_2.a
                o0.c1_2.a
            }
            27 -> o0.o0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, -1, 65535)
            28 -> {
                o0.o0_2.a
                true
            }
            else -> 1.0f
        }
    }
}
