package engagement;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of the suspending load that PlaylistContinuation resumes. */
public interface PlaylistSource {
    Object load(String name, Continuation continuation);
}
