package u6

/** Stand-in for the owner (internal) that ServiceFactory kind 7 wraps in u6.a_2. */
class b_2
