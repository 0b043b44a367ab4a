package app.overscroll;

/** Stand-in for the internal default scroll source of the overscroll copies. */
public abstract class OverscrollConfig {
    public static final int DEFAULT = 1;
}
