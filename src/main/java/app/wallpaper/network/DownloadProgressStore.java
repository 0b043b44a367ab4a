package app.wallpaper.network;

import app.flow.ReadOnlyState;
import app.flow.StateFactory;
import app.flow.StateFlowImpl;

/**
 * Хранит состояние прогресса скачивания и отдаёт его только для чтения.
 */
public final class DownloadProgressStore {
    public final StateFlowImpl progressState;
    public final ReadOnlyState progressFlow;

    public DownloadProgressStore() {
        // Starts at zero of zero bytes and not done, so readers see a defined value before any
        // download begins.
        DownloadProgress initial = new DownloadProgress(0L, 0L, 0.0f, false);
        this.progressState = StateFactory.createState(initial);
        this.progressFlow = new ReadOnlyState(progressState);
    }
}
