package f7

/** kotlin.collections.ArrayDeque, under its R8 name (here of saved back-stack entry states). */
typealias l_2 = kotlin.collections.ArrayDeque<Any?>
