package compose.node

typealias o2_2<T> = androidx.compose.runtime.State<T>

typealias x0_2<T> = androidx.compose.runtime.MutableState<T>
