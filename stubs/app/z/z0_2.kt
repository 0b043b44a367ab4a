package z

/** Stand-in for foundation layout's insets value (internal form) DispatchLambda case 12 compares; no member is read. */
class z0_2

/** Stand-in for the change between two insets values (internal). */
class a0_2(@JvmField val previous: z0_2, @JvmField val next: z0_2)
