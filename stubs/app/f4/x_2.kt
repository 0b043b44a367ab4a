package f4

/** Stand-in for NavOptionsBuilder (internal form) DispatchLambda case 5 fills: a = its builder, d = pop-up-to id, f/g = flags. */
class x_2(@JvmField val a: Builder) {
    @JvmField var d: Int = 0
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false

    class Builder {
        @JvmField var e: Int = 0
        @JvmField var f: Int = 0
    }
}
