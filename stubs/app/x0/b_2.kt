package x0

/**
 * Stand-ins for kotlinx-collections-immutable's persistent ordered set as the Compose runtime
 * keeps it (library internal): first (d) and last (e) element, the links map (f).
 */
class b_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: LinkMap) : u0.b_2 {
    fun isEmpty(): Boolean = f.isEmpty()
}

/** An element's links: previous (a) and next (b). */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** The links map: a puts, giving a new map. */
class LinkMap(private val map: Map<Any?, Any?>) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)

    operator fun get(key: Any?): Any? = map[key]

    fun isEmpty(): Boolean = map.isEmpty()

    fun a(key: Any?, value: Any?): LinkMap = LinkMap(map + (key to value))
}
