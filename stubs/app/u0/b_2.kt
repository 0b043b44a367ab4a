package u0

/** Stand-in for kotlinx-collections-immutable's PersistentSet (library internal as the Compose runtime names it). */
interface b_2
