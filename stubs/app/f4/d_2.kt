package f4

/** Stand-in for the back-stack entry (internal form) DispatchLambdaAlt kind 2 hands on; no member is read. */
class d_2
