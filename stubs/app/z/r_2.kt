package z

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** Stand-in for foundation's BoxWithConstraints scope (internal): the density and the constraints it was built from. */
class r_2(@JvmField val a: Density, val b: Constraints)
