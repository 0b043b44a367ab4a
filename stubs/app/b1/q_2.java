package b1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for compose-runtime's internal snapshot globals as DispatchingFunction1 case 14 reads
 * them: the global lock (c) and the global write observers (i).
 */
public final class q_2 {
    public static final Object c = new Object();
    public static List i = new ArrayList();
}
