package r0

typealias r_2 = compose.node.Composer
