package d0

/** Stand-in for a Compose layout holder (internal) DispatchLambdaAlt kind 1 hands on; no member is read. */
class u0_2
