package a1

/** Stand-in for a saveable state registry (internal form) DispatchLambda case 3 hands on; no member is read. */
class n_2
