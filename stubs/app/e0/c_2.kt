package e0

/** Stand-in for the library value (internal, R8 name) that k0 kind 4 hands to a.a_2.g as its receiver; no member is read. */
class c_2
