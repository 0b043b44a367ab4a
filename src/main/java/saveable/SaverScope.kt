package saveable

/** SaverScope under the name the lowered files use. */
typealias SaverScope = androidx.compose.runtime.saveable.SaverScope
