package engagement

import android.content.Context
import app.color.MomentumUpdate
import app.photocache.CategoryPreferenceTracker
import app.photocache.ColorPreferenceRepository
import app.photocache.CompositionPreferenceUpdater
import app.photocache.PreferenceRepository
import app.usecase.UpdatePreferencesUseCase

/** The preference-update use case under the name the DI graph (id 41) builds. */
class ImageLoader(
    preferenceRepository: PreferenceRepository,
    categoryTracker: CategoryPreferenceTracker,
    colorRepository: ColorPreferenceRepository,
    compositionUpdater: CompositionPreferenceUpdater,
    momentumUpdate: MomentumUpdate,
    context: Context,
) : UpdatePreferencesUseCase(preferenceRepository, categoryTracker, colorRepository, compositionUpdater, momentumUpdate, context)
