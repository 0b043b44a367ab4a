package s

/** Stand-in for Compose animation's AnimationScope (internal form) the fling frames of DispatchLambdaAlt read: e = value, a.b = velocity of f, i = running, d = cancel. */
abstract class i {
    abstract val e: Value
    abstract val a: Converter
    abstract val f: Any?
    abstract val i: e0_2.Flag
    abstract val d: () -> Unit

    interface Value {
        fun getValue(): Any?
    }

    abstract class Converter {
        abstract val b: (Any?) -> Any?
    }
}
