package app.initialization

import kotlinx.coroutines.CoroutineScope

/** SuspendTask's type 0: clears the migration flag, so the migration dialog closes. */
class DismissMigrationTask(val target: InitializationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = target
        self._isMigrationNeeded.value = false
    }
}
