package source;

/**
 * The wallpaper data source the component hands to ContextRepository: the wallpaper repository
 * (app.photocache.WallpaperRepository) implements it.
 */
public interface DataSource {
}
