package android.app.wallpaper;

/**
 * Android 16's class, which Robolectric's ShadowWallpaperManager names in its signatures; the
 * SDK 35 runtime the tests run on lacks it, so WallpaperManager could not load without this.
 */
public final class WallpaperDescription {
}
