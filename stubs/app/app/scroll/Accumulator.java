package app.scroll;

/** Stand-in for the library holder of a pending scroll delta (app.scroll.ActionRunner case 3). */
public abstract class Accumulator {
    public float pending;
}
