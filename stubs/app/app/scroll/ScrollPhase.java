package app.scroll;

/** Stand-in for the base of the scroll phases (two singletons and ScrollStateHolder); it has no members. */
public abstract class ScrollPhase {
}
