package app.scroll;

/** Stand-in for Compose foundation's internal NoOpScrollScope. */
public final class ScrollScopeStubs implements ScrollScopeStub {
    public static final ScrollScopeStubs INSTANCE = new ScrollScopeStubs();
}
