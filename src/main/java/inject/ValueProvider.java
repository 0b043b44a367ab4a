package inject;

/**
 * javax.inject.Provider of an untyped binding, as the kept component stores its providers.
 */
public interface ValueProvider extends javax.inject.Provider<Object> {
}
