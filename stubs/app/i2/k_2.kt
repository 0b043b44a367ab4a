package i2

/** Stand-in for Compose's SemanticsPropertyReceiver (internal form): d sets a property. */
abstract class k_2 {
    abstract fun d(key: Any?, value: Any?)
}
