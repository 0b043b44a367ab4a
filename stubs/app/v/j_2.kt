package v

/** Stand-in for the fling behavior (internal form) DispatchLambdaAlt kind 4 holds; no member is read. */
class j_2
