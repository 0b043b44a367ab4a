package clickable

// Compose foundation's scroll mutex and the scroll scope under the names the copies use.
typealias ScrollRunner = androidx.compose.foundation.MutatorMutex
typealias PointerScope = androidx.compose.foundation.gestures.ScrollScope
