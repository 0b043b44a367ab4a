package q5

/** Stand-in for Coil's Scale (its R8 name). */
enum class f_2 { FIT, FILL }

/** Stand-in for Coil's Precision (its R8 name). */
enum class d_2 { EXACT, INEXACT }
