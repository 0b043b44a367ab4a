package app.wallpaper.ui;

/**
 * Holder of the static that the view model key set reads beside the app.wallpaper.ui keys; its
 * value carries no meaning.
 */
public final class KeySupport {
    public static int token;

    private KeySupport() {
    }
}
