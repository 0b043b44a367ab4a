package app.image

/**
 * Stand-ins for glide-compose's internal request parts as WallpaperDownloadJob reads them: a
 * held value (model, options, listener) and the size packed as width << 32 | height.
 */
class ResourceRef(@JvmField val value: Any?)

class PackedSize(@JvmField val packedValue: Long)
