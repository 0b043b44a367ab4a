package a1

/** The saveable-state holder under the name the lowered files use. */
typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
