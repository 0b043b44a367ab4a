package graphics

/** Stand-in for compose-ui's Shadow with its colour and offset packed, as the shadow saver reads it. */
class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)
