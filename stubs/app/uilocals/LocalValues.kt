package uilocals

import androidx.compose.runtime.CompositionLocal

/** Stand-in for the composition local (internal to the library) that CallbackRunner's last kind reads from a node. */
object LocalValues {
    @JvmStatic val current: CompositionLocal<Any?> get() = throw UnsupportedOperationException("stand-in")
}
