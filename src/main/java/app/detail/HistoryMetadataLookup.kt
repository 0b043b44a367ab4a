/*
 * Maps an optional history entry and the metadata list to a MainUiState, checking history first,
 * so a missing entry gives Loaded(null) even while the list is still empty.
 */
package app.detail

import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

class HistoryMetadataLookup : suspend (WallpaperHistory?, List<WallpaperMetadata>) -> Any {

    override suspend fun invoke(
        history: WallpaperHistory?,
        metadataList: List<WallpaperMetadata>,
    ): Any {
        if (history == null) {
            return MainUiState.Loaded(null)
        }
        if (metadataList.isEmpty()) {
            return MainUiState.Loading
        }
        val metadata = metadataList.find { it.id == history.wallpaperId }
        return MainUiState.Loaded(metadata)
    }
}
