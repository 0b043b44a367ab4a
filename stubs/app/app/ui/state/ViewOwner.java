package app.ui.state;

/** Stand-in for a library-internal holder whose owner CleanupTask kind 4 clears. */
public final class ViewOwner {
    public Object owner;
}
