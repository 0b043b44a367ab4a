package r0

typealias n_2 = compose.node.n_2
