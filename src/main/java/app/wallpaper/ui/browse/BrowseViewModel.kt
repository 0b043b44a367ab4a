/*
 * Exposes the synced catalog from MetadataDao, sorted by the current SortOrder. A new list from
 * the DAO or a new order both produce a freshly sorted list.
 */
package app.wallpaper.ui.browse

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** The synced catalog for the browse screen, in the chosen [SortOrder]. */
class BrowseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The DAO is fetched from the application's generated Hilt component. The casts throw if the
     * application or its component is of another type.
     */
    private val metadataDao = ((application as GeneratedComponentManagerHolder).generatedComponent()
        as ApplicationComponentImpl).metadataDaoProvider.get() as MetadataDao

    val sortOrder = MutableStateFlow(SortOrder.CATEGORY)

    /**
     * The first sorted list comes once observeAll emits, because sortOrder already holds a value.
     * Eagerly starts collecting when the view model is created, and the list is empty until then.
     */
    val wallpapers: StateFlow<List<WallpaperMetadata>> =
        combine(metadataDao.observeAll(), sortOrder) { all, order -> all.sortedWith(order.comparator) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun setSortOrder(order: SortOrder) {
        // Setting the order already in use emits nothing, because StateFlow skips equal values.
        sortOrder.value = order
    }
}
