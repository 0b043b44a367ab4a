/*
 * Pairs a downloading flag with a playlist download progress value, as a suspend lambda that takes
 * three arguments: two values and a continuation. invoke copies the two values into a fresh
 * instance and runs its body at once. The body never suspends and returns the Pair.
 */
package app.settings;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ProgressCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean isDownloading;
    public PlaylistDownloadProgress progress;

    public ProgressCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean downloading = ((Boolean) obj).booleanValue();
        PlaylistDownloadProgress playlistDownloadProgress = (PlaylistDownloadProgress) obj2;
        // A new instance per call keeps each pair's values apart from the values of other
        // invocations.
        ProgressCombiner progressCombiner = new ProgressCombiner(3, (Continuation) obj3);
        progressCombiner.isDownloading = downloading;
        progressCombiner.progress = playlistDownloadProgress;
        return progressCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean downloading = this.isDownloading;
        PlaylistDownloadProgress playlistDownloadProgress = this.progress;
        // Rethrows if the resume value carries a failure, before the pair is built.
        ResultKt.throwOnFailure(obj);
        return new Pair(Boolean.valueOf(downloading), playlistDownloadProgress);
    }
}
