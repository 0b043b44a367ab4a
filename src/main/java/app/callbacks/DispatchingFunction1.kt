package app.callbacks

import app.callbacks.l_2
import android.content.Context
import android.content.ContextWrapper
import androidx.work.impl.utils.PreferenceUtils

/** A single-argument function object whose behaviour is selected by [caseIndex]. */
class DispatchingFunction1(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Both extra arguments are ignored, so every instance built this way takes case 13 and returns
     * Unit.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(caseIndex: Int, owner: b0.r_2) : this(13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> l_2(p1 as Map<Any?, Any?>)
            1 -> p1
            2 -> Unit
            3 -> p1 == null
            4 -> {
                val builder = p1 as f4.x_2
                builder.d = 0
                builder.f = false
                builder.f = true
                builder.g = false
                Unit
            }
            5 -> {
                val builder = p1 as f4.x_2
                // The check runs before any builder field is set, so a rejected route leaves the
                // builder unchanged.
                if (b8.h_2.g0("source_selection")) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.e = "source_selection"
                builder.d = -1
                builder.f = true
                builder.g = false
                Unit
            }
            6 -> (p1 as t4.c_2).H()
            7 -> {
                val statement = p1 as t4.c_2
                val ids = g7.i<Int>()
                while (statement.H()) {
                    // Each row's first column is narrowed from Long to Int, keeping only the low
                    // 32 bits.
                    ids.add(statement.getLong(0).toInt())
                }
                a.a_2.h(ids)
            }
            8 -> PreferenceUtils.a(p1 as Long?)
            9 -> false
            10 -> true
            11 -> null
            12 -> {
                val list = p1 as List<*>
                // The list needs at least two Number elements, extra ones are ignored, and
                // fractions are truncated.
                b0.x_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            13 -> Unit
            14 -> {
                // Notify every registered observer while holding the shared lock
                synchronized(b1.q_2.c) {
                    val observers = b1.q_2.i as List<*>
                    // The size is read once, so only observers present at entry are called, all
                    // while the lock is held.
                    val size = observers.size
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                Unit
            }
            15 -> {
                b1.q_2.a
                Unit
            }
            16 -> {
                val list = p1 as List<*>
                c0.z_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            17 -> {
                c0.a0_2.a
                f7.u_2.d
            }
            18 -> {
                c0.a0_2.a
                -1
            }
            19 -> {
                val element = p1 as i7.e_2
                if (element is d8.w) element else null
            }
            20 -> (p1 as d9.b_2).a
            // Division truncates toward zero: 5 gives -2 and -5 gives 2.
            21 -> -(p1 as Int) / 2
            22 -> -(p1 as Int) / 2
            23 -> p1 as Int
            24 -> {
                val receiver = p1 as i2.k_2
                i2.v_2.a
                receiver.d(i2.t_2.e, Unit)
                Unit
            }
            25 -> {
                val context = p1 as Context
                // Only one wrapper level is removed, and a plain Context gives null.
                if (context is ContextWrapper) context.baseContext else null
            }
            26 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            27 -> f4.h_2()
            28 -> (p1 as f4.o_2).f
            else -> {
                // Every other index, negative ones included, expects an f4.o_2.
                val destination = p1 as f4.o_2
                if (destination is f4.q_2) {
                    val delegate = destination.i
                    delegate.a(delegate.a)
                } else {
                    null
                }
            }
        }
    }
}
