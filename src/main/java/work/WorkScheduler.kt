package work

import android.content.Context
import androidx.work.WorkManager

/** WorkManager's accessor under the name the DI graph calls (SwitchingProvider id 46). */
object WorkScheduler {
    @JvmStatic
    fun getInstance(context: Context): WorkManager = WorkManager.getInstance(context)
}
