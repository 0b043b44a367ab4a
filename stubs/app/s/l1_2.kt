package s

/** Stand-in for a transition's deferred animation (internal form); no member is read. */
class l1_2
