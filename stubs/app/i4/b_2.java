package i4;

import androidx.lifecycle.ViewModel;

/** Stand-in for the library-internal view model that DispatchingFunction0 case 21 builds a factory for. */
public final class b_2 extends ViewModel {
}
