/*
 * Room database implementation that hands out seven DAOs, each built once on first use by a
 * DaoFactory keyed by a numeric index. Schema creation and opening go through
 * WallpaperSchemaCallback, whose open step reaches back into this class to start the invalidation
 * tracker. The tracker watches seven tables, and clearAllTables deletes from the same seven. Three
 * DAOs declare Converters as a required type converter, and no auto-migrations are defined.
 */
package me.eldevia.vanderwaals.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import me.eldevia.vanderwaals.data.entity.Converters
import app.data.schema.DaoFactory
import app.data.schema.WallpaperSchemaCallback
import app.data.storage.BookmarkDao
import app.data.storage.CategoryDao
import app.data.storage.CompositionDao
import app.data.storage.DownloadQueueDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.data.storage.PreferenceDao

public class VanderwaalsDatabase_Impl : VanderwaalsDatabase() {
  // Each DAO is created on first access; the index picks which one the factory builds.
  private val metadataDao = lazy(DaoFactory(this, 0))

  private val historyDao2 = lazy(DaoFactory(this, 1))

  private val queueDao = lazy(DaoFactory(this, 2))

  private val preferenceDao = lazy(DaoFactory(this, 3))

  private val categoryDao2 = lazy(DaoFactory(this, 4))

  private val colorDao2 = lazy(DaoFactory(this, 5))

  private val compositionDao2 = lazy(DaoFactory(this, 6))

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room asks for this delegate when the database is opened; the callback receives this instance
    // so it can call initInvalidationTracker.
    val _openDelegate: RoomOpenDelegate = WallpaperSchemaCallback(this)
    return _openDelegate
  }

  /** Lets [WallpaperSchemaCallback.onOpen] reach the protected tracker setup. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    // Forwards to Room's protected setup, which cannot be called from outside the database
    // subclass.
    internalInitInvalidationTracker(connection)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty shadow-table and view maps mean only the seven named tables are observed, with no
    // views or shadow tables mapped onto them.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      shadowTablesMap,
      _viewTables,
      "wallpaper_metadata",
      "user_preferences",
      "wallpaper_history",
      "download_queue",
      "category_preferences",
      "color_preferences",
      "composition_preferences"
    )
  }

  public override fun clearAllTables() {
    // The table list should match the tracker's list so that clearing notifies observers of every
    // table.
    super.performClear(false, "wallpaper_metadata", "user_preferences", "wallpaper_history",
        "download_queue", "category_preferences", "color_preferences", "composition_preferences")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks these lists against the converters it was given, so a DAO mapped to Converters
    // requires that class to be available.
    _typeConvertersMap[MetadataDao::class] = listOf(Converters::class)
    _typeConvertersMap[BookmarkDao::class] = listOf(Converters::class)
    _typeConvertersMap[HistoryDao::class] = listOf(Converters::class)
    _typeConvertersMap[DownloadQueueDao::class] = emptyList()
    _typeConvertersMap[CategoryDao::class] = emptyList()
    _typeConvertersMap[PreferenceDao::class] = emptyList()
    _typeConvertersMap[CompositionDao::class] = emptyList()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty, so createAutoMigrations receives no spec instances.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No migration is generated for any version step.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Reading value triggers the factory on the first call; the cast throws ClassCastException if
   * that index yields another type.
   */
  public override fun metadataDao(): MetadataDao = metadataDao.value as MetadataDao

  public override fun historyDao(): HistoryDao = historyDao2.value as HistoryDao

  public override fun downloadQueueDao(): DownloadQueueDao = queueDao.value as DownloadQueueDao

  public override fun bookmarkDao(): BookmarkDao = preferenceDao.value as BookmarkDao

  public override fun categoryDao(): CategoryDao = categoryDao2.value as CategoryDao

  public override fun preferenceDao(): PreferenceDao = colorDao2.value as PreferenceDao

  public override fun compositionDao(): CompositionDao = compositionDao2.value as CompositionDao
}
