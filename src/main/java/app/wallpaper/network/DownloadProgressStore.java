/*
 * Writers update progressState; readers collect progressFlow, a read-only view of the same flow.
 */
package app.wallpaper.network;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Хранит состояние прогресса скачивания и отдаёт его только для чтения.
 */
public final class DownloadProgressStore {
    public final MutableStateFlow<DownloadProgress> progressState;
    public final StateFlow<DownloadProgress> progressFlow;

    public DownloadProgressStore() {
        // The start value is 0 of 0 bytes, progress 0 and not done, so a new collector receives it
        // before any update.
        DownloadProgress initial = new DownloadProgress(0L, 0L, 0.0f, false);
        this.progressState = StateFlowKt.MutableStateFlow(initial);
        this.progressFlow = FlowKt.asStateFlow(progressState);
    }
}
