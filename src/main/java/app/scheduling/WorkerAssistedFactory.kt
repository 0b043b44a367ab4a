package app.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one worker class with its dependencies, given what WorkManager hands over (Hilt's
 * WorkerAssistedFactory). The DI graph's ids 0, 16, 25, 28 and 31 are such factories
 * (app.di.SwitchingFactory).
 */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, params: WorkerParameters): T
}
