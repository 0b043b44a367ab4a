package app.page;

/** Stand-in for the page the kept WallpaperRepository frames hold; no member is read. */
public interface Page {
}
