package display.size

/** Stand-in: how an image fits its target size (Coil's Scale). */
enum class ScaleMode { FILL, FIT }
