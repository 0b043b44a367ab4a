package collection

/** Stand-ins for compose-runtime's internal scatter collections (DispatchCallback cases 10 and 28). */
class MapHolder

interface ListHolder<T> {
    fun add(element: T): Boolean
}
