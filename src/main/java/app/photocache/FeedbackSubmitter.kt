package app.photocache

import com.google.gson.Gson
import me.eldevia.vanderwaals.data.entity.Converters
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import engagement.WallpaperAction

/**
 * Stores user feedback (like/dislike) together with its context in history.
 */
internal class FeedbackSubmitter(
        private val action: WallpaperAction,
        private val context: FeedbackContext,
        private val owner: WallpaperRepositoryImpl,
        private val rowId: Long) {
        suspend fun invokeSubmit() {
            // There is no else branch, so adding a WallpaperAction value breaks compilation here
            // until it is mapped.
            val feedbackType = when (action) {
                // DOWNLOAD is stored as "like", so history cannot tell a save apart from an
                // explicit like.
                WallpaperAction.LIKE, WallpaperAction.DOWNLOAD -> "like"
                WallpaperAction.DISLIKE -> "dislike"
            }

            // The context is stored as a JSON string alongside the type.
            val feedbackContextJson = Converters(Gson()).fromFeedbackContext(context)
            val historyDao = owner.historyDao
            historyDao.updateFeedback(rowId, feedbackType, feedbackContextJson)
        }
    }
