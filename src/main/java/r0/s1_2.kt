package r0

/** Recomposer.State */
typealias s1_2 = androidx.compose.runtime.Recomposer.State
