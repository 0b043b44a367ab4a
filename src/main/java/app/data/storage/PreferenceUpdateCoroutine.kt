package app.data.storage

/**
 * Suspend block that updates the counters of one color in [PreferenceDao]:
 * dislikes for [kind] 0, likes for [kind] 1, views otherwise.
 */
class PreferenceUpdateCoroutine(
    @JvmField val dao: PreferenceDao,
    @JvmField val colorHex: String,
    @JvmField val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Likes and dislikes also add a view, and any other kind counts only a view.
        when (kind) {
            0 -> PreferenceDao.incrementDislikes(dao, colorHex)
            1 -> PreferenceDao.incrementLikes(dao, colorHex)
            else -> PreferenceDao.incrementViews(dao, colorHex)
        }
    }
}
