package d4

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.node.ComposeHelpers
import compose.node.Composer

/** LocalViewModelStoreOwner.current (null when none is provided). */
object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = ComposeHelpers.read(composer.real) { LocalViewModelStoreOwner.current }
}
