package v

/** Stand-in for the lazy layouts' scroll state (library internal) that q1_2 kinds 1 and 3 scroll to an item. */
interface g1_2
