package r0

typealias h0_2 = androidx.compose.runtime.DisposableEffectScope
