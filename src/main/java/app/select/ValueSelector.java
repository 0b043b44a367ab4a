/*
 * Contract pairing a test on a value with a producer of the next value.
 */
package app.select;

public interface ValueSelector {
    boolean accepts(Object t);

    Object nextValue();
}
