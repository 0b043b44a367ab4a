package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.prefs.ApplicationScope
import javax.inject.Inject
import repository.BingManifestRepository
import app.photocache.ManifestRepository

@HiltViewModel
class ManifestViewModel @Inject constructor(
    val manifestRepository: ManifestRepository,
    val bingManifestRepository: BingManifestRepository,
    val settingsDataStore: ApplicationScope
) : ViewModel() {
    /**
     * Each underscored holder has a wrapper built from it beside it. The count starts at 0.
     */
    val _state = g8.n0_2.b(InitialManifestState)
    val state = g8.i0_2(_state)

    val _count = g8.n0_2.b(0)
    val count = g8.i0_2(_count)
}
