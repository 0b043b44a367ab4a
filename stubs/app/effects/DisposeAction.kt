package effects

/** Stand-in for a library DisposableEffectResult (internal, merged by R8: kind selects what dispose undoes). */
class DisposeAction(@JvmField val target: Any?, @JvmField val kind: Int)
