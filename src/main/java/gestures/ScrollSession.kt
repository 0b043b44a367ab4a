package gestures

// Compose foundation's ScrollScope and MutatePriority under the names the copies use.
typealias ScrollSession = androidx.compose.foundation.gestures.ScrollScope
typealias ScrollPriority = androidx.compose.foundation.MutatePriority
