package u

/** Stand-in for foundation's node (library internal) whose interaction flow (r.a) q1_2 kind 17 collects. */
class c0_2(@JvmField val r: o0.Source)
