package display.size

import request.SizeRequest

/** Stand-in: gives the size to load an image at (Coil's SizeResolver). */
interface SizeProvider {
    fun size(request: SizeRequest): Size
}
