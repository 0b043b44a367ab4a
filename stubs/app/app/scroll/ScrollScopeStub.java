package app.scroll;

/** Stand-in for Compose foundation's internal no-op scroll scope type. */
public interface ScrollScopeStub {
}
