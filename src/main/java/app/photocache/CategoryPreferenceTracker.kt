/*
 * Keeps per-category counts of likes, dislikes and views in storage, updating them with one
 * read-modify-write per event. Each record method loads the category's row and either bumps
 * counters on a copy or builds a new row starting at one. It stamps lastSeen with the current
 * wall-clock time and upserts the result. Every event, liked, disliked or neutral, also adds one
 * view.
 */
package app.photocache

import app.data.storage.CategoryDao
import me.eldevia.vanderwaals.data.entity.CategoryPreference

/**
 * Tracks likes, dislikes and views per category.
 */
class CategoryPreferenceTracker(
    private val dao: CategoryDao
) {
        /**
         * All stored category rows.
         */
        suspend fun getAll(): List<CategoryPreference> = dao.getAll()

        /**
         * Record a like event for a category.
         */
        suspend fun recordLike(category: String) {
            // Null means the category has no row yet, which sends the call to the create branch
            // instead of the copy branch.
            val existing = dao.getPreference(category)
            val pref = if (existing != null) {
                // copy leaves category and dislikes as they were, so likes 3 and views 10 become
                // likes 4 and views 11.
                existing.copy(
                    likes = existing.likes + 1,
                    views = existing.views + 1,
                    lastSeen = System.currentTimeMillis()
                )
            } else {
                // Dislikes are not passed, so they take the entity's constructor default.
                CategoryPreference(
                    category = category,
                    likes = 1,
                    views = 1,
                    lastSeen = System.currentTimeMillis()
                )
            }
            // upsert covers both branches, inserting a new row or replacing the existing one.
            dao.upsert(pref)
        }
        
        /**
         * Record a dislike event for a category.
         */
        suspend fun recordDislike(category: String) {
            val existing = dao.getPreference(category)
            val pref = if (existing != null) {
                // A dislike counts as a view as well, so likes 2, dislikes 1, views 5 becomes
                // dislikes 2, views 6.
                existing.copy(
                    dislikes = existing.dislikes + 1,
                    views = existing.views + 1,
                    lastSeen = System.currentTimeMillis()
                )
            } else {
                CategoryPreference(
                    category = category,
                    dislikes = 1,
                    views = 1,
                    lastSeen = System.currentTimeMillis()
                )
            }
            dao.upsert(pref)
        }
        
        /**
         * Record a view event for a category (neutral, just increments view count).
         */
        suspend fun recordView(category: String) {
            val existing = dao.getPreference(category)
            val pref = if (existing != null) {
                // Only views and lastSeen move here, so a category seen but never rated keeps its
                // like and dislike counts unchanged.
                existing.copy(
                    views = existing.views + 1,
                    lastSeen = System.currentTimeMillis()
                )
            } else {
                CategoryPreference(
                    category = category,
                    views = 1,
                    lastSeen = System.currentTimeMillis()
                )
            }
            dao.upsert(pref)
        }
    }
