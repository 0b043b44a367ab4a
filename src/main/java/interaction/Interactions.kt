package interaction

// Compose foundation's interaction types under the names the copies use.
typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction.Press
