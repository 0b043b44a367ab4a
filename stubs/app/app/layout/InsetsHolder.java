package app.layout;

/** Stand-in for Compose foundation's WindowInsetsHolder: its insets listener and accessor count. */
public abstract class InsetsHolder {
    public InsetsListener insetsListener;
    public int attachCount;
}
