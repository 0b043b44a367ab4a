package z0

typealias c_2 = compose.lambda.ComposableContent
