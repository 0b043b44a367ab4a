package engagement;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of the suspending analyze that MetadataContinuation resumes. */
public interface DownloadProgress {
    Serializable analyze(Object first, int second, Object third, int fourth, int fifth, Continuation continuation);
}
