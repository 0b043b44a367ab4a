/*
 * Writes one UserPreferences on the connection passed to invoke. kindId 0 calls the DAO's insert
 * adapter, any other value calls its update adapter, and the result is always Unit.
 */
package app.data.storage

import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.UserPreferences

class PreferencesWriter(
    val dao: PreferencesDao,
    val preferences: UserPreferences,
    val kindId: Int
) : (Any?) -> Any? {

    override fun invoke(
        input: Any?
    ): Any {
        if (kindId == 0) {
            dao.insertAdapter.insert(input as SQLiteConnection, preferences)
        } else {
            dao.updateAdapter.handle(input as SQLiteConnection, preferences)
        }
        return Unit
    }
}
