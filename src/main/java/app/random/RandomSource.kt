/*
 * Gives the adapter its Random by casting the value that randomHolder.get() returns.
 */
package app.random

import app.common.IndexedSupplier
import java.util.Random

class RandomSource : RandomAdapter() {
    val randomHolder = IndexedSupplier(2)

    /**
     * The cast throws if randomHolder.get() returns something other than a java.util.Random.
     */
    override fun getRandom(): Random = randomHolder.get() as Random
}
