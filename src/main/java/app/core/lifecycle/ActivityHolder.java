/*
 * Wraps one WallpaperTarget, set once at construction in host.
 */
package app.core.lifecycle;

public final class ActivityHolder {
    public final WallpaperTarget host;

    public ActivityHolder(WallpaperTarget host) {
        this.host = host;
    }
}
