package s

// Compose animation's Animatable of a Float under the name the copies use.
typealias k_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
