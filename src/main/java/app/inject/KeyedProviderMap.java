package app.inject;

import inject.ClassKeyMap;

import java.util.Map;

/**
 * Dagger's LazyClassKeyMap over the view model providers: keyed by class name strings, read with
 * the view model's Class.
 */
public final class KeyedProviderMap extends ClassKeyMap {
    public KeyedProviderMap(Map<String, Object> byName) {
        super(byName);
    }
}
