package inject;

/**
 * A binding's provider; the type argument names what get() returns.
 */
public interface Provider<T> extends ValueProvider {
}
