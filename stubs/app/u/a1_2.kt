package u

import androidx.compose.runtime.ProvidableCompositionLocal

/** Stand-in for the Compose foundation composition local (internal) that ServiceFactory kind 2 reads. */
object a1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<k_2?> = androidx.compose.runtime.staticCompositionLocalOf { null }
}
