package a1

/** Stand-in for a saveable holder's entries (internal form) DispatchLambda case 3 hands on; no member is read. */
class e_2
