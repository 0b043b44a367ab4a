package app.ui.state;

/** Stand-in for a library-internal flag holder that CleanupTask kind 6 sets. */
public final class ReadyState {
    public boolean ready;
}
