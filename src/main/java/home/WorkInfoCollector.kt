package home

import androidx.work.WorkInfo
import app.detail.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the work of a manual wallpaper change (androidx.room.q1_2 kind 5): once it has finished,
 * the main screen's change state goes back to IDLE.
 */
class WorkInfoCollector(private val viewModel: MainViewModel) : FlowCollector<WorkInfo?> {
    override suspend fun emit(value: WorkInfo?) {
        if (value != null && value.state.isFinished) {
            viewModel._status.value = WallpaperChangeState.IDLE
        }
    }
}
