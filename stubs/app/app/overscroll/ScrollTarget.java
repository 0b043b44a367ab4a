package app.overscroll;

/** Stand-in for the internal scroll target of the overscroll copies: the scroll logic that owns it. */
public abstract class ScrollTarget {
    public Object owner;
}
