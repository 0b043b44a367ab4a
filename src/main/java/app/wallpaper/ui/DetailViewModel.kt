package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import detail.Loading
import detail.Ready
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import viewmodel.ViewModelDependencies

/**
 * The confirmation gallery: the matches found for the uploaded image, each liked, disliked or left
 * unrated, and from them the first learned preferences.
 */
@HiltViewModel
class DetailViewModel @Inject constructor(
    val preferenceManager: ViewModelDependencies,
) : ViewModel() {
    val uiState = MutableStateFlow<ThemeMode>(Loading)

    /** The embedding the matches were found for; null until the matches are imported. */
    var originalEmbedding: FloatArray? = null

    private val _wallpapers = MutableStateFlow<List<WallpaperMetadata>>(emptyList())
    val wallpapersFlow: StateFlow<List<WallpaperMetadata>> = _wallpapers.asStateFlow()
    val wallpapers: List<WallpaperMetadata> get() = _wallpapers.value

    val likedIds = MutableStateFlow<Set<String>>(emptySet())
    val dislikedIds = MutableStateFlow<Set<String>>(emptySet())

    /** Takes over the match finder's confirmed wallpapers and the embedding they match. */
    fun importConfirmedWallpapers(confirmed: List<WallpaperMetadata>, embedding: FloatArray?) {
        _wallpapers.value = confirmed
        originalEmbedding = embedding
    }

    /** Rates one match: true likes it, false dislikes it, null clears the rating. */
    fun setRating(wallpaper: WallpaperMetadata, liked: Boolean?) {
        likedIds.value = if (liked == true) likedIds.value + wallpaper.id else likedIds.value - wallpaper.id
        dislikedIds.value = if (liked == false) dislikedIds.value + wallpaper.id else dislikedIds.value - wallpaper.id
    }

    /** Stores the first preferences from the ratings; uiState ends Ready or with the error. */
    fun initializePreferences() {
        viewModelScope.launch {
            uiState.value = Loading
            val embedding = originalEmbedding ?: run {
                uiState.value = ErrorResult("Original embedding not found")
                return@launch
            }
            val liked = wallpapers.filter { it.id in likedIds.value }
            val disliked = wallpapers.filter { it.id in dislikedIds.value }
            val error = preferenceManager.initializePreferences(embedding, liked, disliked).exceptionOrNull()
            uiState.value = if (error == null) Ready else ErrorResult(error.message ?: "Failed to initialize preferences")
        }
    }
}
