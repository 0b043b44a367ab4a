package u

// Compose foundation's MutatePriority under the name the copies use.
typealias s0_2 = androidx.compose.foundation.MutatePriority
