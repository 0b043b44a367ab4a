/*
 * Reads the default flow concurrency once, when the class loads.
 */
package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The system property must lie between 1 and Integer.MAX_VALUE. If it is not set, the
        // value is 16.
        DEFAULT_CONCURRENCY = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
