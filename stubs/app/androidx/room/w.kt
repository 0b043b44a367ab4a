package androidx.room

/** Stand-in for Room's ObservedTableStates.ObserveOp (internal), handed to y1_2. */
class w
