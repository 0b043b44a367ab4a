/*
 * Lazily creates a default through Initializers.defaultValue on first access, with no thread
 * synchronization.
 */
package app.settings;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DefaultHolder {

    public static final Object value = LazyKt.lazy(LazyThreadSafetyMode.NONE, Initializers.defaultValue);
}
