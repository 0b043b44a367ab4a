package app.scroll;

/** Stand-in for the pending request that app.scroll.ActionRunner case 0 removes on cancellation. */
public abstract class DownloadProgress {
}
