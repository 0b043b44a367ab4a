package a4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stand-in for Coil's execute block (a merged suspend lambda, kind 6) that k0 kind 6 runs in coroutineScope. */
class c_2(request: p5.i, loader: e5.j_2, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("stand-in")
}
