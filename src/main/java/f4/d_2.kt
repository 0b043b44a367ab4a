package f4

/** NavBackStackEntry, under its R8 name. */
typealias d_2 = androidx.navigation.NavBackStackEntry
