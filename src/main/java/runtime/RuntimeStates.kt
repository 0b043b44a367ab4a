package runtime

// Compose runtime's public state types under the names the copies use.
typealias ProducerState = androidx.compose.runtime.ProduceStateScope<Any?>
typealias FloatState = androidx.compose.runtime.FloatState
typealias MutableValueState = androidx.compose.runtime.MutableState<Boolean>
typealias SnapshotValue = androidx.compose.runtime.State<Any?>
