package w1

/** Stand-in for compose-ui's VelocityTracker (the drag node's tracker); no member is read. */
class d_2
