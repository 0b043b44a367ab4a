package trace

/** Stand-in for Compose runtime's slot location (internal): group and optional slot. */
class SlotLocation(@JvmField val group: Int, @JvmField val slot: Int?)
