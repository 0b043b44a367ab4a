package s

/** Stand-in for Compose animation's SeekableTransitionState (internal form) the back seek moves; no member is read. */
class x0_2
