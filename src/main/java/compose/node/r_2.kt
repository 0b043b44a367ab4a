package compose.node

/** The lowered files' name for the composer (r0.r_2 is this class too). */
typealias r_2 = Composer
