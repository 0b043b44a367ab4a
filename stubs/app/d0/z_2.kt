package d0

import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Stand-in for foundation's lazy-layout measure scope (internal) over an item provider and the subcompose scope. */
class z_2(@JvmField val a: v_2, @JvmField val b: SubcomposeMeasureScope)
