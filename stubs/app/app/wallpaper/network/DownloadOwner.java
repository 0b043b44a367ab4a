package app.wallpaper.network;

import kotlin.jvm.functions.Function0;

/** Stand-in for the download whose completion callback DoneCallbackContinuation runs. */
public final class DownloadOwner {
    /** Called when the download is done; null when nobody waits for it. */
    public Function0 onDone;
}
