/*
 * Builds and checks the SQLite schema of a Room database with seven tables: wallpaper metadata,
 * user preferences, wallpaper history, a download queue, and category, colour and composition
 * preference tables. Room drives the class through its open-delegate hooks. createAllTables writes
 * every table, every index and the master-table row. dropAllTables removes the seven tables.
 * onValidateSchema compares what the file holds with hand-built TableInfo descriptions. The SQL
 * strings and the TableInfo values describe the same schema twice, so they must change together.
 * The only state kept is the database passed to the constructor, which is used only in onOpen.
 */
package app.data.schema

import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.RoomOpenDelegate
import dbutil.MigrationSupport
import dbutil.SchemaReader
import dbutil.SqlRunner
import me.eldevia.vanderwaals.data.VanderwaalsDatabase_Impl
import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo

/**
 * Room open delegate for schema version 8: creates and drops the tables,
 * hooks the invalidation tracker on open and validates every table against
 * the expected columns and indices.
 */
class WallpaperSchemaCallback(val database: VanderwaalsDatabase_Impl) : RoomOpenDelegate(
    8,
    "dcb2334cddfbe69c0b0a6f9582566f80",
    "e02f5ecb637be3eed42a6ba7197e81d2"
) {

    /**
     * Runs each time Room opens the file. It passes the connection to the database's own setup of
     * its invalidation tracker; no other method here uses the database field.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }
    
    override fun onCreate(connection: SQLiteConnection) {
    }
    
    /**
     * Room calls this before it applies migrations from an older version. The preparation itself
     * happens in MigrationSupport.prepareConnection, and the matching hook after migration,
     * onPostMigrate, has an empty body here.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        MigrationSupport.prepareConnection(connection)
    }
    
    /**
     * Within each table's group, the CREATE TABLE runs before the CREATE INDEX statements that
     * name it. No table declares REFERENCES, so the groups themselves could run in any order.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running this step on a file that already has
        // these tables leaves them as they are. Any change to a column or index here must also be
        // made in onValidateSchema, or that table's check fails.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `wallpaper_metadata` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `source` TEXT NOT NULL, `category` TEXT NOT NULL, `colors` TEXT NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL, `embedding` TEXT NOT NULL, `resolution` TEXT NOT NULL, `attribution` TEXT, PRIMARY KEY(`id`))")
        // These six wallpaper_metadata indices are listed again in metadataIndices under the same
        // names. Renaming one here alone fails validation, because index names are part of what is
        // compared.
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_category` ON `wallpaper_metadata` (`category`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_source` ON `wallpaper_metadata` (`source`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_brightness` ON `wallpaper_metadata` (`brightness`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_contrast` ON `wallpaper_metadata` (`contrast`)")
        // This is a composite index. Its column order, category then brightness, must match the
        // list order of its entry in metadataIndices, because lists compare position by position.
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_category_brightness` ON `wallpaper_metadata` (`category`, `brightness`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_metadata_source_brightness` ON `wallpaper_metadata` (`source`, `brightness`)")
        // Unlike wallpaper_metadata, this key is an INTEGER, and the table gets no indices. In onValidateSchema
        // the expected index set for user_preferences is therefore empty.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `user_preferences` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `preferenceVector` TEXT NOT NULL, `originalEmbedding` TEXT NOT NULL, `momentumVector` TEXT NOT NULL, `likedWallpaperIds` TEXT NOT NULL, `dislikedWallpaperIds` TEXT NOT NULL, `feedbackCount` INTEGER NOT NULL, `epsilon` REAL NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted. removedAt, userFeedback and feedbackContext are the only nullable columns, and
        // onValidateSchema marks exactly these three false.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `wallpaper_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallpaperId` TEXT NOT NULL, `appliedAt` INTEGER NOT NULL, `removedAt` INTEGER, `userFeedback` TEXT, `downloadedToStorage` INTEGER NOT NULL, `feedbackContext` TEXT)")
        // Two of these four indices cover nullable columns, userFeedback and removedAt. SQLite
        // allows that and stores NULL values in the index like any other value.
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_history_wallpaperId` ON `wallpaper_history` (`wallpaperId`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_history_appliedAt` ON `wallpaper_history` (`appliedAt`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_history_userFeedback` ON `wallpaper_history` (`userFeedback`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_wallpaper_history_removedAt` ON `wallpaper_history` (`removedAt`)")
        // The text wallpaperId is the key, so each wallpaper appears in the queue at most once. A
        // plain insert of an id that is already present fails on the PRIMARY KEY.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `download_queue` (`wallpaperId` TEXT NOT NULL, `priority` REAL NOT NULL, `downloaded` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, PRIMARY KEY(`wallpaperId`))")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_download_queue_priority` ON `download_queue` (`priority`)")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_download_queue_downloaded` ON `download_queue` (`downloaded`)")
        // download_queue carries a single-column downloaded index and this (downloaded, priority)
        // composite. If either is dropped here, its entry in queueIndices has to go as well.
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_download_queue_downloaded_priority` ON `download_queue` (`downloaded`, `priority`)")
        // category_preferences and color_preferences have the same four counter columns and one
        // lastShown index each. They differ only in the text key: category in one, colorHex in the
        // other.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `category_preferences` (`category` TEXT NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `views` INTEGER NOT NULL, `lastShown` INTEGER NOT NULL, PRIMARY KEY(`category`))")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_category_preferences_lastShown` ON `category_preferences` (`lastShown`)")
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `color_preferences` (`colorHex` TEXT NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `views` INTEGER NOT NULL, `lastShown` INTEGER NOT NULL, PRIMARY KEY(`colorHex`))")
        SqlRunner.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_color_preferences_lastShown` ON `color_preferences` (`lastShown`)")
        // Besides the id key, this table has nine REAL columns and two INTEGER columns.
        // onValidateSchema expects exactly these declared types, so changing a type means editing
        // both places.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS `composition_preferences` (`id` INTEGER NOT NULL, `averageSymmetry` REAL NOT NULL, `averageRuleOfThirds` REAL NOT NULL, `averageCenterWeight` REAL NOT NULL, `averageEdgeDensity` REAL NOT NULL, `averageComplexity` REAL NOT NULL, `prefersHorizontalSymmetry` REAL NOT NULL, `prefersVerticalSymmetry` REAL NOT NULL, `prefersCenteredComposition` REAL NOT NULL, `prefersEdgeDetail` REAL NOT NULL, `sampleCount` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This table and its row are the only things created here that dropAllTables does not drop.
        SqlRunner.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, however often this runs.
        // The hash written here is the same string passed as the first hash to the superclass
        // constructor, and Room compares the stored value with that one.
        SqlRunner.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dcb2334cddfbe69c0b0a6f9582566f80')")
    }
    
    /**
     * Drops the seven tables in the order they are created. Since no foreign keys link them, the
     * order has no effect. IF EXISTS lets this run on a file that lacks some of them, and SQLite
     * removes each table's indices along with it.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `wallpaper_metadata`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `user_preferences`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `wallpaper_history`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `download_queue`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `category_preferences`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `color_preferences`")
        SqlRunner.execSql(connection, "DROP TABLE IF EXISTS `composition_preferences`")
    }
    
    override fun onPostMigrate(connection: SQLiteConnection) {
    }
    
    /**
     * Checks the seven tables in the order they are created. For each one it builds the expected
     * columns, an empty foreign-key set and the expected indices, reads the live table with
     * SchemaReader.readTable, and compares the two. The first mismatch returns at once, so later
     * tables are not read. Example: on a file made after adding a column to wallpaper_history in
     * createAllTables only, wallpaper_metadata and user_preferences pass, and the method then
     * returns false for wallpaper_history with both descriptions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Map equality ignores order. The insertion order of this LinkedHashMap therefore shows
        // only when the map is printed and never decides whether the check passes.
        val metadataColumns = LinkedHashMap<String, TableInfo.Column>()
        // Read against the CREATE TABLE, the arguments are: the name, the declared type, true for
        // NOT NULL, and the column's place in the primary key (1 for the key column, 0 for the
        // rest). Next comes null, matching a CREATE TABLE that has no DEFAULT clause. The last
        // argument is 1 on every column of every table.
        metadataColumns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        metadataColumns["url"] = TableInfo.Column("url", "TEXT", true, 0, null, 1)
        metadataColumns["thumbnailUrl"] = TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1)
        metadataColumns["source"] = TableInfo.Column("source", "TEXT", true, 0, null, 1)
        metadataColumns["category"] = TableInfo.Column("category", "TEXT", true, 0, null, 1)
        metadataColumns["colors"] = TableInfo.Column("colors", "TEXT", true, 0, null, 1)
        metadataColumns["brightness"] = TableInfo.Column("brightness", "INTEGER", true, 0, null, 1)
        metadataColumns["contrast"] = TableInfo.Column("contrast", "INTEGER", true, 0, null, 1)
        metadataColumns["embedding"] = TableInfo.Column("embedding", "TEXT", true, 0, null, 1)
        metadataColumns["resolution"] = TableInfo.Column("resolution", "TEXT", true, 0, null, 1)
        // attribution is the only nullable column in wallpaper_metadata. Making it NOT NULL in createAllTables
        // alone would leave this entry saying false, and the check would fail.
        metadataColumns["attribution"] = TableInfo.Column("attribution", "TEXT", false, 0, null, 1)
        // Set equality ignores order, so the order of the indices added here does not matter. The
        // order inside each index's column list does matter.
        val metadataIndices = LinkedHashSet<TableInfo.Index>()
        // false matches the plain CREATE INDEX in createAllTables, which has no UNIQUE. The columns and sort
        // orders come as parallel lists with one "ASC" per column.
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_category", false, listOf("category"), listOf("ASC")))
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_source", false, listOf("source"), listOf("ASC")))
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_brightness", false, listOf("brightness"), listOf("ASC")))
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_contrast", false, listOf("contrast"), listOf("ASC")))
        // The spread listOf(*arrayOf(...)) produces the same two-element list as
        // listOf("category", "brightness"). The second list gives one "ASC" for each of the two
        // columns.
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_category_brightness", false, listOf(*arrayOf("category", "brightness")), listOf(*arrayOf("ASC", "ASC"))))
        metadataIndices.add(TableInfo.Index("index_wallpaper_metadata_source_brightness", false, listOf(*arrayOf("source", "brightness")), listOf(*arrayOf("ASC", "ASC"))))
        // The third argument is the foreign-key set. It is empty for every table, which fits the
        // CREATE TABLE statements, none of which declares REFERENCES.
        val expectedMetadata = TableInfo("wallpaper_metadata", metadataColumns, LinkedHashSet(), metadataIndices)
        // The found description is read from the live file. The check therefore sees the schema as
        // it stands after any migration, not as createAllTables would write it.
        val foundMetadata = SchemaReader.readTable(connection, "wallpaper_metadata")
        // A single comparison covers the whole description. The failure message does not point to
        // the part that differed; it prints both full descriptions.
        if (expectedMetadata != foundMetadata) {
            // The message names the table, then an entity class in parentheses, then the expected
            // and found values, each after its own label line.
            return ValidationResult(false, "wallpaper_metadata(me.eldevia.vanderwaals.data.entity.WallpaperMetadata).\n Expected:\n$expectedMetadata\n Found:\n$foundMetadata")
        }
        // The user_preferences block has no index set. Its key is the INTEGER id, which is
        // described with primary key position 1 like the TEXT keys above.
        val preferenceColumns = LinkedHashMap<String, TableInfo.Column>()
        preferenceColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        preferenceColumns["mode"] = TableInfo.Column("mode", "TEXT", true, 0, null, 1)
        preferenceColumns["preferenceVector"] = TableInfo.Column("preferenceVector", "TEXT", true, 0, null, 1)
        preferenceColumns["originalEmbedding"] = TableInfo.Column("originalEmbedding", "TEXT", true, 0, null, 1)
        preferenceColumns["momentumVector"] = TableInfo.Column("momentumVector", "TEXT", true, 0, null, 1)
        preferenceColumns["likedWallpaperIds"] = TableInfo.Column("likedWallpaperIds", "TEXT", true, 0, null, 1)
        preferenceColumns["dislikedWallpaperIds"] = TableInfo.Column("dislikedWallpaperIds", "TEXT", true, 0, null, 1)
        preferenceColumns["feedbackCount"] = TableInfo.Column("feedbackCount", "INTEGER", true, 0, null, 1)
        preferenceColumns["epsilon"] = TableInfo.Column("epsilon", "REAL", true, 0, null, 1)
        preferenceColumns["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
        // No indices are expected, which matches createAllTables: it creates none on user_preferences.
        val expectedPreferences = TableInfo("user_preferences", preferenceColumns, LinkedHashSet(), LinkedHashSet())
        val foundPreferences = SchemaReader.readTable(connection, "user_preferences")
        if (expectedPreferences != foundPreferences) {
            return ValidationResult(false, "user_preferences(me.eldevia.vanderwaals.data.entity.UserPreferences).\n Expected:\n$expectedPreferences\n Found:\n$foundPreferences")
        }
        val historyColumns = LinkedHashMap<String, TableInfo.Column>()
        // The SQL declares this id INTEGER PRIMARY KEY AUTOINCREMENT, but this entry has no
        // argument that records AUTOINCREMENT. It is described in the same way as the other
        // INTEGER keys.
        historyColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        historyColumns["wallpaperId"] = TableInfo.Column("wallpaperId", "TEXT", true, 0, null, 1)
        historyColumns["appliedAt"] = TableInfo.Column("appliedAt", "INTEGER", true, 0, null, 1)
        historyColumns["removedAt"] = TableInfo.Column("removedAt", "INTEGER", false, 0, null, 1)
        historyColumns["userFeedback"] = TableInfo.Column("userFeedback", "TEXT", false, 0, null, 1)
        historyColumns["downloadedToStorage"] = TableInfo.Column("downloadedToStorage", "INTEGER", true, 0, null, 1)
        historyColumns["feedbackContext"] = TableInfo.Column("feedbackContext", "TEXT", false, 0, null, 1)
        // These are the four names used in createAllTables. A name that differs, even on matching
        // columns, makes the sets unequal and fails the check.
        val historyIndices = LinkedHashSet<TableInfo.Index>()
        historyIndices.add(TableInfo.Index("index_wallpaper_history_wallpaperId", false, listOf("wallpaperId"), listOf("ASC")))
        historyIndices.add(TableInfo.Index("index_wallpaper_history_appliedAt", false, listOf("appliedAt"), listOf("ASC")))
        historyIndices.add(TableInfo.Index("index_wallpaper_history_userFeedback", false, listOf("userFeedback"), listOf("ASC")))
        historyIndices.add(TableInfo.Index("index_wallpaper_history_removedAt", false, listOf("removedAt"), listOf("ASC")))
        val expectedHistory = TableInfo("wallpaper_history", historyColumns, LinkedHashSet(), historyIndices)
        val foundHistory = SchemaReader.readTable(connection, "wallpaper_history")
        if (expectedHistory != foundHistory) {
            return ValidationResult(false, "wallpaper_history(me.eldevia.vanderwaals.data.entity.WallpaperHistory).\n Expected:\n$expectedHistory\n Found:\n$foundHistory")
        }
        val queueColumns = LinkedHashMap<String, TableInfo.Column>()
        // wallpaperId is the only key column in this table, so its primary key position is 1.
        // priority, downloaded and retryCount all carry 0.
        queueColumns["wallpaperId"] = TableInfo.Column("wallpaperId", "TEXT", true, 1, null, 1)
        // priority is REAL here and in the CREATE TABLE. Changing its type in only one of the two
        // places fails this table's check.
        queueColumns["priority"] = TableInfo.Column("priority", "REAL", true, 0, null, 1)
        queueColumns["downloaded"] = TableInfo.Column("downloaded", "INTEGER", true, 0, null, 1)
        queueColumns["retryCount"] = TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1)
        val queueIndices = LinkedHashSet<TableInfo.Index>()
        queueIndices.add(TableInfo.Index("index_download_queue_priority", false, listOf("priority"), listOf("ASC")))
        queueIndices.add(TableInfo.Index("index_download_queue_downloaded", false, listOf("downloaded"), listOf("ASC")))
        // Column order is downloaded, then priority, as in the CREATE INDEX in createAllTables. Swapping the
        // order on only one side fails the check.
        queueIndices.add(TableInfo.Index("index_download_queue_downloaded_priority", false, listOf(*arrayOf("downloaded", "priority")), listOf(*arrayOf("ASC", "ASC"))))
        val expectedQueue = TableInfo("download_queue", queueColumns, LinkedHashSet(), queueIndices)
        val foundQueue = SchemaReader.readTable(connection, "download_queue")
        if (expectedQueue != foundQueue) {
            return ValidationResult(false, "download_queue(me.eldevia.vanderwaals.data.entity.DownloadQueueItem).\n Expected:\n$expectedQueue\n Found:\n$foundQueue")
        }
        // This block and the color_preferences block below have the same column shape and one
        // lastShown index. A change to the shared counters belongs in both blocks and in both
        // CREATE TABLE statements.
        val categoryColumns = LinkedHashMap<String, TableInfo.Column>()
        categoryColumns["category"] = TableInfo.Column("category", "TEXT", true, 1, null, 1)
        categoryColumns["likes"] = TableInfo.Column("likes", "INTEGER", true, 0, null, 1)
        categoryColumns["dislikes"] = TableInfo.Column("dislikes", "INTEGER", true, 0, null, 1)
        categoryColumns["views"] = TableInfo.Column("views", "INTEGER", true, 0, null, 1)
        categoryColumns["lastShown"] = TableInfo.Column("lastShown", "INTEGER", true, 0, null, 1)
        val categoryIndices = LinkedHashSet<TableInfo.Index>()
        categoryIndices.add(TableInfo.Index("index_category_preferences_lastShown", false, listOf("lastShown"), listOf("ASC")))
        // The expected index set holds the single lastShown index, matching the one CREATE INDEX
        // on category_preferences.
        val expectedCategory = TableInfo("category_preferences", categoryColumns, LinkedHashSet(), categoryIndices)
        val foundCategory = SchemaReader.readTable(connection, "category_preferences")
        if (expectedCategory != foundCategory) {
            return ValidationResult(false, "category_preferences(me.eldevia.vanderwaals.data.entity.CategoryPreference).\n Expected:\n$expectedCategory\n Found:\n$foundCategory")
        }
        val colorColumns = LinkedHashMap<String, TableInfo.Column>()
        // colorHex is the TEXT key at primary key position 1, taking the place that category holds
        // in the previous block.
        colorColumns["colorHex"] = TableInfo.Column("colorHex", "TEXT", true, 1, null, 1)
        colorColumns["likes"] = TableInfo.Column("likes", "INTEGER", true, 0, null, 1)
        colorColumns["dislikes"] = TableInfo.Column("dislikes", "INTEGER", true, 0, null, 1)
        colorColumns["views"] = TableInfo.Column("views", "INTEGER", true, 0, null, 1)
        colorColumns["lastShown"] = TableInfo.Column("lastShown", "INTEGER", true, 0, null, 1)
        val colorIndices = LinkedHashSet<TableInfo.Index>()
        colorIndices.add(TableInfo.Index("index_color_preferences_lastShown", false, listOf("lastShown"), listOf("ASC")))
        val expectedColor = TableInfo("color_preferences", colorColumns, LinkedHashSet(), colorIndices)
        val foundColor = SchemaReader.readTable(connection, "color_preferences")
        if (expectedColor != foundColor) {
            return ValidationResult(false, "color_preferences(me.eldevia.vanderwaals.data.entity.ColorPreference).\n Expected:\n$expectedColor\n Found:\n$foundColor")
        }
        val compositionColumns = LinkedHashMap<String, TableInfo.Column>()
        // The columns follow the order of the CREATE TABLE: id, then the nine REAL averages and
        // preferences, then sampleCount and lastUpdated as INTEGER.
        compositionColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        compositionColumns["averageSymmetry"] = TableInfo.Column("averageSymmetry", "REAL", true, 0, null, 1)
        compositionColumns["averageRuleOfThirds"] = TableInfo.Column("averageRuleOfThirds", "REAL", true, 0, null, 1)
        compositionColumns["averageCenterWeight"] = TableInfo.Column("averageCenterWeight", "REAL", true, 0, null, 1)
        compositionColumns["averageEdgeDensity"] = TableInfo.Column("averageEdgeDensity", "REAL", true, 0, null, 1)
        compositionColumns["averageComplexity"] = TableInfo.Column("averageComplexity", "REAL", true, 0, null, 1)
        compositionColumns["prefersHorizontalSymmetry"] = TableInfo.Column("prefersHorizontalSymmetry", "REAL", true, 0, null, 1)
        compositionColumns["prefersVerticalSymmetry"] = TableInfo.Column("prefersVerticalSymmetry", "REAL", true, 0, null, 1)
        compositionColumns["prefersCenteredComposition"] = TableInfo.Column("prefersCenteredComposition", "REAL", true, 0, null, 1)
        compositionColumns["prefersEdgeDetail"] = TableInfo.Column("prefersEdgeDetail", "REAL", true, 0, null, 1)
        compositionColumns["sampleCount"] = TableInfo.Column("sampleCount", "INTEGER", true, 0, null, 1)
        compositionColumns["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
        // No indices are expected, which matches createAllTables: it creates none on composition_preferences.
        val expectedComposition = TableInfo("composition_preferences", compositionColumns, LinkedHashSet(), LinkedHashSet())
        // composition_preferences is the last table read. A mismatch here can only be reported
        // after all six tables before it have matched.
        val foundComposition = SchemaReader.readTable(connection, "composition_preferences")
        if (expectedComposition != foundComposition) {
            return ValidationResult(false, "composition_preferences(me.eldevia.vanderwaals.data.entity.CompositionPreference).\n Expected:\n$expectedComposition\n Found:\n$foundComposition")
        }
        // Reached only when all seven expected and found descriptions are equal. The null message
        // means there is nothing to report.
        return ValidationResult(true, null)
    }
}
