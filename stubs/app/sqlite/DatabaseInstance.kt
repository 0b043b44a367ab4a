package sqlite

/** Stand-in for the library-internal database handle that DispatchCallback case 5 stores. */
class DatabaseInstance
