package repository

import android.content.SharedPreferences

/** The stored daily playlist: its wallpaper ids as a JSON array under "playlist_ids" (read by SuspendTask type 3). */
class PlaylistStore(private val prefs: SharedPreferences) {
    companion object {
        @JvmStatic
        fun getPrefs(store: PlaylistStore): SharedPreferences = store.prefs
    }
}
