package runtime

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the Compose runtime block (internal) that CoroutineTask.runInScope runs with its input. */
fun interface ScopedBlock {
    suspend fun invoke(scope: CoroutineScope, input: BlockInput)
}

/** Stand-in for the input (internal) that CoroutineTask.runInScope hands to its block. */
class BlockInput
