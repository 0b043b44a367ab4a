package w2

/** Dp */
typealias f_2 = androidx.compose.ui.unit.Dp
