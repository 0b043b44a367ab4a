package b0

import androidx.compose.ui.unit.Constraints

/** Stand-in for foundation's lazy-layout measure policy (internal), as ScreenLambda kind 6 calls it. */
fun interface p_2 {
    fun a(scope: d0.z_2, constraints: Constraints): Any?
}
