package app.collections.persistent;

/**
 * Stand-in for the persistent-set interface a MapKeySet declares (kotlinx.collections.immutable's
 * PersistentSet, whose add/remove/builder the copy does not carry); no member is called.
 */
public interface PersistentSet extends java.util.Set {
}
