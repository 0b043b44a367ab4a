package material

/** Stand-in for material3's menu constants the menu transform-origin case reads (the vertical margin, in dp). */
object MenuDefaults {
    @JvmField val MARGIN: Float = 48f
}
