package d8

// CoroutineScope under the name the copies use.
typealias z_2 = kotlinx.coroutines.CoroutineScope
