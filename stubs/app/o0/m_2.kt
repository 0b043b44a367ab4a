package o0

/** Stand-in for material3's time picker state (internal form) DispatchLambda case 13 draws: i = the selector radius, f = the angle animation. */
abstract class m_2 {
    abstract val f: Anim

    abstract fun i(): Float

    interface Anim {
        fun d(): Any?
    }
}
