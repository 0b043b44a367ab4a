package z

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
