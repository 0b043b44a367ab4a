package layout

import geometry.Bounds

/** Stand-ins for compose-ui's LayoutCoordinates and boundsInRoot as SwitchCallback case 4 reads them. */
interface Coordinates {
    fun parent(): Coordinates?
    fun size(): Long
}

object LayoutUtil {
    @JvmStatic
    fun bounds(coordinates: Coordinates): Bounds = Bounds(0f, 0f)
}
