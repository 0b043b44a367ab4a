package app.flow;

/**
 * A DataFlow whose current value can be read without collecting or suspending.
 */
public interface ValueFlow extends DataFlow {

    Object getValue();
}
