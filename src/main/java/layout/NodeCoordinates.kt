package layout

// Compose UI's LayoutCoordinates, and bringIntoView's bounds provider, under the names the copies use.
typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias RectSource = () -> androidx.compose.ui.geometry.Rect?
