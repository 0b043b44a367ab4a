package geometry

/** Stand-in for a packed geometry value passed through DispatchCallback case 22 (and SwitchCallback case 4). */
class VelocityResult(@JvmField val packedValue: Long)
