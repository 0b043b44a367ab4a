package app.wallpaper.ui;

/**
 * Holder of the static that the view model map reads beside the app.wallpaper.ui entries; its
 * value carries no meaning.
 */
public final class ViewModelKeys {
    public static int anchor;

    private ViewModelKeys() {
    }
}
