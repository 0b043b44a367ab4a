package f4

import androidx.lifecycle.viewmodel.CreationExtras

/** Stand-in for the library-internal initializer of i4.b_2 (DispatchingFunction0 case 21). */
class y_2(@JvmField val kind: Int) : (CreationExtras) -> i4.b_2 {
    override fun invoke(extras: CreationExtras): i4.b_2 = i4.b_2()
}
