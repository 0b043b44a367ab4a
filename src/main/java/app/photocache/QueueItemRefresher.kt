/*
 * Uses the owner's DAOs to read a metadata row by id, or to mark a queued download as done.
 */
package app.photocache

private class QueueItemRefresher(
        private val owner: WallpaperRepositoryImpl,
        private val itemId: String) {
        suspend fun invokeMetadata(): Any? {
            val metadataDao = owner.metadataDao
            return metadataDao.getById(itemId)
        }

        suspend fun invokeQueue(): Any? {
            val queueDao = owner.downloadQueueDao
            // A missing queue item ends the call with no update.
            val current = queueDao.getById(itemId) ?: return Unit
            // Only downloaded changes; copy keeps every other field.
            queueDao.update(current.copy(downloaded = true))
            return Unit
        }
    }
