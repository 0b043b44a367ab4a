package c0

/** Stand-in for Compose foundation's lazy layout state (internal form) that DispatchLambdaAlt kind 0 reads: q = orientation. */
abstract class q_2 {
    abstract val q: androidx.compose.foundation.gestures.Orientation
}
