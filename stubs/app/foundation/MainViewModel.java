package foundation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a library holder that app/history/PendingWorkCheck reads (its R8 name): only the
 * two queues of its pending work, which the check tests for entries.
 */
public final class MainViewModel {
    public final Work work = new Work();

    public static final class Work {
        public final List<Object> downloads = new ArrayList<>();
        public final List<Object> uploads = new ArrayList<>();
    }
}
