package inject;

import dagger.internal.DoubleCheck;

/**
 * Dagger's DoubleCheck: the wrapped provider runs once, and every later get() returns its value.
 */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static ValueProvider provider(ValueProvider delegate) {
        javax.inject.Provider<Object> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
