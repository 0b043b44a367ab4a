package navhost

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** Stand-in for NavController's private addEntryToBackStack as the decompiled restore (ActionLambda kind 2) calls it. */
interface EntryRestorer {
    fun restore(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<Any?>)
}
