package app.view;

/** Stand-in for the insets support singleton that app.scroll.ActionRunner reads. */
public final class InsetsSupports implements InsetsSupport {
    public static final InsetsSupports INSTANCE = new InsetsSupports();
}
