package app.inject;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Dagger's LazyClassKeyMap over the view model providers: keyed by class name strings, read with
 * the view model's Class.
 */
public final class KeyedProviderMap extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> delegate;

    public KeyedProviderMap(Map<String, Object> byName) {
        this.delegate = LazyClassKeyMap.of(byName);
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, Object>> entrySet() {
        return delegate.entrySet();
    }
}
