package app.color;

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;

/**
 * A wallpaper with the score the selection gave it; SortOrderComparator's default mode orders
 * these highest score first.
 */
public final class UiStateLoaded {
    public final WallpaperMetadata wallpaper;
    public final float score;

    public UiStateLoaded(WallpaperMetadata wallpaper, float score) {
        this.wallpaper = wallpaper;
        this.score = score;
    }

    public final String toString() {
        return "UiStateLoaded(wallpaper=" + this.wallpaper.getId() + ", score=" + this.score + ")";
    }
}
