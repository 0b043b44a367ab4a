/*
 * Pairs each menu label with its comparator, and every order breaks ties by id ascending.
 */
package app.wallpaper.ui.browse

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** How the browse screen orders the catalog. */
enum class SortOrder(val label: String, val comparator: Comparator<WallpaperMetadata>) {
    CATEGORY("Category", compareBy({ it.category }, { it.id })),
    /**
     * For example, brightness 0.8 comes before 0.5, and two wallpapers at 0.8 follow in id order.
     */
    BRIGHTEST("Brightest first", compareByDescending<WallpaperMetadata> { it.brightness }.thenBy { it.id }),
    DARKEST("Darkest first", compareBy({ it.brightness }, { it.id })),
    CONTRAST("Most contrast", compareByDescending<WallpaperMetadata> { it.contrast }.thenBy { it.id }),
}
