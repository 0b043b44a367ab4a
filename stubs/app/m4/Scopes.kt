package m4

/** Stand-in for the library scope (internal, R8 name) that k0 kind 26 hands to its block; no member is read. */
class a0_2

/** Stand-in for the library scope (internal, R8 name) that k0 kind 28 hands to its block; no member is read. */
class o_2
