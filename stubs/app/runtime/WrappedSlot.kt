package runtime

/** Stand-in for Compose runtime's remembered-value holder (internal) that wraps the remembered object. */
class WrappedSlot(@JvmField val inner: Any?)
