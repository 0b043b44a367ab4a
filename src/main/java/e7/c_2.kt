package e7

/** kotlin.Function (the base of the function types) under the name the lowered files use. */
typealias c_2 = kotlin.Function<*>
