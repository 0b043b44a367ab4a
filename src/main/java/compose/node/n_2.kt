package compose.node

/** Composer.Empty, the slot value before anything was remembered. */
object n_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
