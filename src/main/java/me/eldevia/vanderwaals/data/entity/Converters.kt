package me.eldevia.vanderwaals.data.entity

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters, registered with addTypeConverter: float vectors and string lists as JSON
 * arrays, [FeedbackContext] as a JSON object (null stays NULL).
 */
@ProvidedTypeConverter
class Converters(private val gson: Gson) {

    @TypeConverter
    fun fromFloatArray(value: FloatArray): String = gson.toJson(value)

    // A NULL or blank column reads as an empty vector, matching the '[]' migration default.
    @TypeConverter
    fun toFloatArray(value: String?): FloatArray =
        if (value.isNullOrBlank()) FloatArray(0) else gson.fromJson(value, FloatArray::class.java) ?: FloatArray(0)

    @TypeConverter
    fun fromStringList(value: List<String>): String = gson.toJson(value)

    @TypeConverter
    fun toStringList(value: String?): List<String> =
        if (value.isNullOrBlank()) emptyList() else gson.fromJson<List<String>>(value, STRING_LIST) ?: emptyList()

    @TypeConverter
    fun fromFeedbackContext(value: FeedbackContext?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toFeedbackContext(value: String?): FeedbackContext? =
        if (value.isNullOrBlank()) null else gson.fromJson(value, FeedbackContext::class.java)

    private companion object {
        val STRING_LIST = object : TypeToken<List<String>>() {}.type
    }
}
