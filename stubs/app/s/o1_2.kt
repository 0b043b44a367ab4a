package s

/** Stand-in for one of a transition's animations (internal form); no member is read. */
class o1_2
