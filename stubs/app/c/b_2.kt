package c

/** Stand-in for the stop check (internal) DispatchLambdaAlt's last kind asks each frame. */
interface b_2 : (Any?) -> Any?
