package app.photocache

import me.eldevia.vanderwaals.data.entity.UserPreferences
import photocache.UserPreferenceRepository

/** Task that inserts the user preferences in a write transaction. */
internal fun writePreferences(
    store: UserPreferenceRepository,
    userPreferences: UserPreferences
): suspend () -> Unit = {
    store.userPreferencesDao.insert(userPreferences)
}

/** Task that updates the user preferences in a write transaction. */
internal fun replacePreferences(
    store: UserPreferenceRepository,
    userPreferences: UserPreferences
): suspend () -> Unit = {
    store.userPreferencesDao.update(userPreferences)
}
