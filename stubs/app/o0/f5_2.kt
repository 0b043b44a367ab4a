package o0

import kotlinx.coroutines.flow.Flow

/** Stand-in for material3's node (library internal) whose interaction flow (r.a) q1_2 kind 12 collects. */
class f5_2(@JvmField val r: Source)

/** The interaction source (internal form): a is its interactions. */
class Source(@JvmField val a: Flow<Any?>)
