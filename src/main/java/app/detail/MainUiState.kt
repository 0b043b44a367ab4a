package app.detail

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** The current wallpaper of the main screen: the latest history row's catalog entry. */
sealed interface MainUiState {
    /** History or catalog not read yet. */
    data object Loading : MainUiState

    /** [wallpaper] is null when there is no history or its wallpaper left the catalog. */
    data class Loaded(val wallpaper: WallpaperMetadata?) : MainUiState
}
