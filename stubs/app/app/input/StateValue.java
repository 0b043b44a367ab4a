package app.input;

/** Stand-in for the value a ScrollStateHolder carries; no member is read. */
public interface StateValue {
}
