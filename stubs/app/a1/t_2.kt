package a1

/** Stand-in for the node (library internal) whose animatable e q1_2 kind 4 springs back to 0. */
class t_2 {
    @JvmField var e: Any? = null
}
