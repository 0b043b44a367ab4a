/*
 * Maps each case index to a fixed zero-argument result: new list or grid scroll state, constants,
 * Unit or null, a random value, a log call, or a built view-model factory. Each invoke call runs
 * only the branch for the index chosen at construction. Results such as the UUID string, the
 * random number and the list or grid state are therefore new on every call. Indices outside 0 to
 * 28 yield 1.0f.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.x0_2
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import java.util.UUID

/** A no-argument function object whose behaviour is selected by [caseIndex]. */
class DispatchingFunction0(@JvmField val caseIndex: Int) : () -> Any? {

    /**
     * The receiver is discarded; only caseIndex is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: Any?, caseIndex: Int) : this(caseIndex)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> LambdaHolder(LinkedHashMap())
            1 -> {
                // This case always returns null.
                null
            }
            // Calling with index 2 never returns, because error throws IllegalStateException with
            // this message.
            2 -> error("CompositionLocal LocalLifecycleOwner not present")
            3 -> Unit
            4 -> {
                null
            }
            5 -> Unit
            6 -> true
            7 -> androidx.compose.foundation.lazy.LazyListState(0, 0)
            8 -> UUID.randomUUID().toString()
            9 -> {
                null
            }
            10 -> {
                null
            }
            11 -> androidx.compose.foundation.lazy.grid.LazyGridState(0, 0)
            12 -> {
                null
            }
            13 -> {
                null
            }
            14 -> {
                null
            }
            // nextInt yields 0 to 2147418111, so the sum runs from 65536 up to 2147483647, which
            // is Int.MAX_VALUE, without overflow.
            15 -> kotlin.random.Random.nextInt(2147418112) + 65536
            16 -> {
                Log.d("MainViewModel", "User opened live wallpaper settings")
                Unit
            }
            17 -> {
                Log.d("MainViewModel", "User opened live wallpaper settings")
                Unit
            }
            18 -> {
                null
            }
            19 -> ThemeCallbacks.darkModeDefault()
            20 -> x0_2()
            21 -> {
                // A fresh builder is made on each call, so each invoke returns a separate factory.
                val builder = InitializerViewModelFactoryBuilder()
                val creator = f4.y_2(7)
                // The creator is registered for i4.b_2 before build() builds the result.
                builder.addInitializer(i4.b_2::class, creator)
                builder.build()
            }
            22 -> {
                null
            }
            23 -> j0.c_2.b
            24 -> {
                o0.y0_2.a
            }
            25 -> {
                o0.b1_2.a
            }
            26 -> {
                o0.c1_2.a
            }
            27 -> androidx.compose.material3.lightColorScheme()
            28 -> {
                true
            }
            else -> 1.0f
        }
    }
}
