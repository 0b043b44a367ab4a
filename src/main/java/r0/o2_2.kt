package r0

// State and MutableState as the r0 files name them: without type arguments.
typealias o2_2 = androidx.compose.runtime.State<Any?>
typealias x0_2 = androidx.compose.runtime.MutableState<Any?>
