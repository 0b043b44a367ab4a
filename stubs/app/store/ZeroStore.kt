package store

/** Stand-in for the lazily computed value holder (library internal) DispatchLambda kind 13 asks. */
interface ZeroStore {
    fun compute(): Any?
}
