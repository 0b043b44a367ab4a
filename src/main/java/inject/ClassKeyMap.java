/*
 * Gives Class-keyed lookups over a map keyed by class-name strings by wrapping Dagger's
 * LazyClassKeyMap. get, containsKey and entrySet go straight to that wrapper, and AbstractMap
 * builds its other read methods on entrySet.
 */
package inject;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Dagger's LazyClassKeyMap: a map keyed by class name strings, read with Class keys.
 */
public class ClassKeyMap extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> delegate;

    public ClassKeyMap(Map<String, Object> byName) {
        // The delegate is built once here; later changes to byName are not copied into it by this
        // class.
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
