package v

// Compose foundation's Orientation under the name the copies use.
typealias o0_2 = androidx.compose.foundation.gestures.Orientation
