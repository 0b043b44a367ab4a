package units

/** Stand-in for Compose's Constraints as a boxed value: its packed form (internal). */
class Wrapped(@JvmField val packed: Long)
