package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/** Constraints.offset(horizontal, vertical), under the name some lowered files call it by. */
object ConstraintsOps {
    @JvmStatic
    fun offset(constraints: Constraints, horizontal: Int, vertical: Int): Constraints =
        constraints.offset(horizontal, vertical)
}
