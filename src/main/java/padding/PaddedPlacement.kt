package padding

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

/**
 * The placement of a child measured wider (axis 1) or taller (axis 0) than its slot by twice
 * [padding]: it is placed back by the padding, so that it overhangs the slot on both sides.
 */
class PaddedPlacement(private val padding: Int, private val axis: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (axis == 1) placeable.place(-padding, 0) else placeable.place(0, -padding)
        }
    }
}

/** The paddings that PaddedPlacement's children overhang by. */
object PaddingDefaults {
    val horizontal = 16.dp
    val vertical = 8.dp
}
