package pointer

/** Stand-in for the pointer event type (internal form) that DispatchLambda kind 22 hands on. */
interface PointerInput
