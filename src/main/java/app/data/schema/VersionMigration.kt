/*
 * Applies one Room schema change, chosen by step, when Room migrates between the given start and
 * end versions. Each step runs a fixed series of SQL statements on the database passed to migrate.
 * Steps 0 through 5 each have their own statements, and any other step value runs the final
 * branch.
 */
package app.data.schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migrations sharing one class; [step] selects the schema change to apply.
 */
internal class VersionMigration(
  startVersion: Int,
  endVersion: Int,
  val step: Int
) : Migration(startVersion, endVersion) {

  @Suppress("MagicNumber")
  override fun migrate(db: SupportSQLiteDatabase) {
    when (step) {
      0 -> {
        // A NOT NULL column can only be added with a non-null default, so every existing row gets
        // contrast 50.
        db.execSQL("ALTER TABLE wallpaper_metadata ADD COLUMN contrast INTEGER DEFAULT 50 NOT NULL")
        // IF NOT EXISTS lets the statement succeed when the index is already present.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_wallpaper_metadata_contrast ON wallpaper_metadata(contrast)")
      }

      1 -> {
        // Existing rows get the text '[]' in both new columns because the columns are NOT NULL.
        db.execSQL("ALTER TABLE user_preferences ADD COLUMN momentumVector TEXT NOT NULL DEFAULT '[]'")
        db.execSQL("ALTER TABLE user_preferences ADD COLUMN originalEmbedding TEXT NOT NULL DEFAULT '[]'")

        // category is the primary key, so each category has at most one row of counters; new rows
        // start all counts and lastShown at 0.
        val createCategoryPrefs = """
                    CREATE TABLE IF NOT EXISTS category_preferences (
                        category TEXT PRIMARY KEY NOT NULL,
                        likes INTEGER NOT NULL DEFAULT 0,
                        dislikes INTEGER NOT NULL DEFAULT 0,
                        views INTEGER NOT NULL DEFAULT 0,
                        lastShown INTEGER NOT NULL DEFAULT 0
                    )
                """
        db.execSQL(createCategoryPrefs)

        val lastShownIndex = "CREATE INDEX IF NOT EXISTS index_category_preferences_lastShown " +
          "ON category_preferences(lastShown)"
        // The lastShown index serves lookups and ordering by when a category was last shown.
        db.execSQL(lastShownIndex)
      }

      2 -> {
        // This table has the same shape as category_preferences from step 1 but is keyed by
        // colorHex.
        val serializeSql = """
                    CREATE TABLE IF NOT EXISTS color_preferences (
                        colorHex TEXT PRIMARY KEY NOT NULL,
                        likes INTEGER NOT NULL DEFAULT 0,
                        dislikes INTEGER NOT NULL DEFAULT 0,
                        views INTEGER NOT NULL DEFAULT 0,
                        lastShown INTEGER NOT NULL DEFAULT 0
                    )
                """
        db.execSQL(serializeSql)

        val lastShownIndex = "CREATE INDEX IF NOT EXISTS index_color_preferences_lastShown " +
          "ON color_preferences(lastShown)"
        db.execSQL(lastShownIndex)
      }

      3 -> {
        // The column is nullable with a NULL default, so existing history rows need no value.
        db.execSQL("ALTER TABLE wallpaper_history ADD COLUMN feedbackContext TEXT DEFAULT NULL")
      }

      4 -> {
        // id defaults to 1, so rows inserted without an id share key 1, and a second such insert
        // conflicts with the first; all averages and preferences start at 0.5.
        val createTableSql = """
                    CREATE TABLE IF NOT EXISTS composition_preferences (
                        id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
                        averageSymmetry REAL NOT NULL DEFAULT 0.5,
                        averageRuleOfThirds REAL NOT NULL DEFAULT 0.5,
                        averageCenterWeight REAL NOT NULL DEFAULT 0.5,
                        averageEdgeDensity REAL NOT NULL DEFAULT 0.5,
                        averageComplexity REAL NOT NULL DEFAULT 0.5,
                        prefersHorizontalSymmetry REAL NOT NULL DEFAULT 0.5,
                        prefersVerticalSymmetry REAL NOT NULL DEFAULT 0.5,
                        prefersCenteredComposition REAL NOT NULL DEFAULT 0.5,
                        prefersEdgeDetail REAL NOT NULL DEFAULT 0.5,
                        sampleCount INTEGER NOT NULL DEFAULT 0,
                        lastUpdated INTEGER NOT NULL DEFAULT 0
                    )
                """
        db.execSQL(createTableSql)
      }

      5 -> {
        // Both indexes go on wallpaper_history, and the third index goes on download_queue.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_wallpaper_history_userFeedback ON wallpaper_history(userFeedback)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_wallpaper_history_removedAt ON wallpaper_history(removedAt)")
        // The column order (downloaded, priority) serves queries that filter on downloaded and
        // then filter or order by priority.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_download_queue_downloaded_priority ON download_queue(downloaded, priority)")
      }

      else -> {
        // Any step outside 0 through 5, including negative values, adds these two composite
        // indexes, each led by one column and followed by brightness.
        db.execSQL(
          "CREATE INDEX IF NOT EXISTS index_wallpaper_metadata_category_brightness " +
            "ON wallpaper_metadata(category, brightness)"
        )
        db.execSQL(
          "CREATE INDEX IF NOT EXISTS index_wallpaper_metadata_source_brightness " +
            "ON wallpaper_metadata(source, brightness)"
        )
      }
    }
  }
}
