package app.flow;

import internal.PropertyReader;

/**
 * Constants shared by the flow code, set once when the class loads.
 */
public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property value is read but not stored.
        PropertyReader.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
