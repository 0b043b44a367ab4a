package app.view;

/** Stand-in for the insets support singleton type that app.scroll.ActionRunner reads. */
public interface InsetsSupport {
}
