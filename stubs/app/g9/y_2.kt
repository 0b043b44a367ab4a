package g9

/** Stand-in for a lifecycle-aware target (internal form) DispatchLambda case 10 observes; no member is read. */
class y_2
