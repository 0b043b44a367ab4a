package v

/** Stand-in for the scroll scope (internal form) the last kind of DispatchLambdaAlt hands on; no member is read. */
interface k1_2
