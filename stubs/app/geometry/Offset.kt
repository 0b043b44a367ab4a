package geometry

/** Stand-in for compose-ui's Offset (a value class) boxed around its packed value. */
class Offset(@JvmField val packedValue: Long)
