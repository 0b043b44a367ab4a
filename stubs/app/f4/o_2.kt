package f4

/** Stand-in for the navigation destination (internal form) DispatchLambdaAlt kind 2 hands on; no member is read. */
class o_2
