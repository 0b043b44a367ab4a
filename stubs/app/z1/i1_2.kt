package z1

/** Stand-in for a Compose layout value (internal) DispatchLambdaAlt kind 1 hands on; no member is read. */
class i1_2
