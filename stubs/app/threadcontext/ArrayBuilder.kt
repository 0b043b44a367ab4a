package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlinx's ThreadState (internal): the old values and their elements, filled up to index. */
class ArrayBuilder(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val values = arrayOfNulls<Any?>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(size)
    @JvmField var index = 0
}
