package g4

/** Stand-in for a navigation back stack entry (internal form) DispatchLambda case 8 hands on; no member is read. */
class i
