package f7

/** mapOf */
object z_2 {
    @JvmStatic
    fun <K, V> J(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
