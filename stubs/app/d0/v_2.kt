package d0

/** Stand-in for a Compose layout source (internal) DispatchLambdaAlt kind 1 hands on; no member is read. */
class v_2
