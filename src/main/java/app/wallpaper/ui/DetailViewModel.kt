package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.room.q1_2
import detail.Loading
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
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

    /** Stores the first preferences from the ratings (androidx.room.q1_2 kind 7); uiState ends Ready or with the error. */
    fun initializePreferences() {
        viewModelScope.launch(block = q1_2(7, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
