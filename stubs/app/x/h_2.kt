package x

/** Stand-in for a tracked entry (internal form); no member is read. */
class h_2
