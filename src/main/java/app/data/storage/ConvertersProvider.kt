/*
 * Returns, on each call, the Converters type converter registered with the given Room database,
 * throwing IllegalStateException when it is missing; every kind value performs the identical
 * lookup.
 */
package app.data.storage

import androidx.room.RoomDatabase
import me.eldevia.vanderwaals.data.entity.Converters

/**
 * Looks up the [Converters] type converter registered with the database.
 */
class ConvertersProvider(@JvmField val db: RoomDatabase, @JvmField val kind: Int) : () -> Converters {

    override fun invoke(): Converters {
        return when (kind) {
            0 -> checkNotNull(db.getTypeConverter(Converters::class))
            1 -> checkNotNull(db.getTypeConverter(Converters::class))
            else -> checkNotNull(db.getTypeConverter(Converters::class))
        }
    }
}
