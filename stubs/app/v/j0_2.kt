package v

/** Stand-in for the element type (internal) that ServiceFactory kind 4 takes from a channel; no member is read. */
class j0_2
