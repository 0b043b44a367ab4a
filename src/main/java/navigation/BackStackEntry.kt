package navigation

// NavBackStackEntry under the name the copies use.
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
