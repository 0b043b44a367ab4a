/*
 * Wraps a provider in Dagger's SingleCheck so that its first result is kept, and returns that
 * wrapper as a ValueProvider through a method reference to its get.
 */
package inject;

import dagger.internal.SingleCheck;

/**
 * Dagger's SingleCheck: like ScopedProviders, without the lock.
 */
public final class SingleCheckProviders {
    private SingleCheckProviders() {
    }

    public static ValueProvider provider(ValueProvider delegate) {
        javax.inject.Provider<Object> scoped = SingleCheck.provider(delegate);
        return scoped::get;
    }
}
