package u

import kotlinx.coroutines.Job

/** Stand-in for Compose foundation's clickable node state (internal): J = the pending press job. */
class v_2 {
    @JvmField
    var J: Job? = null
}
