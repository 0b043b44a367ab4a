package compose.node

/** The composition-local map the composer hands back (Composer.l()). */
typealias l1_2 = androidx.compose.runtime.CompositionLocalMap
