/*
 * Updates only the feedback columns of one wallpaper history row, run as a function object that
 * receives the open connection. The prepared statement is closed in finally, even when binding or
 * stepping throws.
 */
package app.data.storage

import androidx.sqlite.SQLiteConnection

class FeedbackUpdate(
    val wallpaperHistoryId: Long,
    val userFeedback: String,
    val feedbackContext: String?
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any {
        val statement = (input as SQLiteConnection?)!!.prepare("UPDATE wallpaper_history SET userFeedback = ?, feedbackContext = ? WHERE id = ?")
        try {
            statement.bindText(1, userFeedback)
            if (feedbackContext == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, feedbackContext)
            }
            statement.bindLong(3, wallpaperHistoryId)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
