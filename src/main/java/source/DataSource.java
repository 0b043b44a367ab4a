package source;

/**
 * The wallpaper data source the component hands to ContextRepository: the wallpaper repository
 * (app.photocache.WallpaperRepository2) implements it.
 */
public interface DataSource {
}
