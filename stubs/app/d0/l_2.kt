package d0

import androidx.compose.ui.layout.Placeable

/** Stand-in for a layout's placement lambda (internal) that MultiFunction3 kind 5 hands to layout(). */
class l_2(@JvmField val placeable: Placeable, @JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit = throw UnsupportedOperationException("stand-in")
}
