package platform

import layers.LayerNode

/** Stand-in for Compose ui's layer owner (internal): its draw block. */
class DrawOwner {
    @JvmField var drawBlock: ((Any?, LayerNode?) -> Unit)? = null
}
