package navigation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState

/**
 * Stand-ins for navigation's private NavController restore state (navigatorStateToRestore,
 * backStackToRestore, backStackMap, backStackStates, deepLinkHandled) as the decompiled
 * rememberNavController saver (DispatchCallback case 20) fills it; [create] stands in for
 * navigation-compose's private createNavController. EntryNavigator stands in for a Navigator as
 * its default navigate(entries) maps an entry (case 17); SavedEntryState for NavBackStackEntryState.
 */
class SavedController(@JvmField val context: Context) {
    @JvmField val impl = Impl()
    @JvmField var deepLinkHandled: Boolean = false

    class Impl {
        @JvmField var navigatorState: Bundle? = null
        @JvmField var backStack: Array<Bundle>? = null
        @JvmField val backStackMap: MutableMap<Int, String?> = LinkedHashMap()
        @JvmField val backStackStates: MutableMap<String, ArrayDeque<SavedEntryState>> = LinkedHashMap()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SavedController = SavedController(context)
    }
}

class SavedEntryState(@JvmField val state: Bundle)

abstract class EntryNavigator {
    abstract fun navigate(destination: NavDestination): NavDestination?
    abstract fun state(): NavigatorState
}
