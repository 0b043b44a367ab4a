package u

/** Stand-in for foundation's node (library internal) that q1_2 kind 18 hands to a.a_2.g. */
class g0_2
