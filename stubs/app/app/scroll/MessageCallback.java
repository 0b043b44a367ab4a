package app.scroll;

/** Stand-in for the internal placeholder that app.scroll.ScrollSpecs creates; it has no members. */
public final class MessageCallback {
}
