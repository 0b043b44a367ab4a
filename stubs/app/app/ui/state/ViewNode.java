package app.ui.state;

/** Stand-in for a library-internal node whose pending request CleanupTask kind 5 drops. */
public final class ViewNode {
    public com.bumptech.glide.i request;
}
