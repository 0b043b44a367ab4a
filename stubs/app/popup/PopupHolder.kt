package popup

import androidx.compose.ui.unit.IntSize

/** Stand-in for Compose ui's popup layout (internal) as DispatchLambda's last kind reads it. */
class PopupHolder {
    @JvmField var parentLayoutCoordinates: Coordinates? = null
    var popupContentSize: IntSize? = null

    /** The parent's layout coordinates, valid while attached. */
    interface Coordinates {
        fun isValid(): Boolean
    }

    companion object {
        @JvmStatic
        fun parentCoordinates(popup: PopupHolder): Coordinates? = popup.parentLayoutCoordinates
    }
}
