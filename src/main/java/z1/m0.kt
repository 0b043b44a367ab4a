package z1

/** Compose ui's layout types under the names the lowered code gives them. */
typealias m0 = androidx.compose.ui.layout.MeasurePolicy
typealias l0_2 = androidx.compose.ui.layout.Measurable
typealias o0_2 = androidx.compose.ui.layout.MeasureScope
typealias w0_2 = androidx.compose.ui.layout.Placeable
typealias l1_2 = androidx.compose.ui.layout.AlignmentLine
