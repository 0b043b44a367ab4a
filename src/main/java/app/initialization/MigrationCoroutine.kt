package app.initialization

import android.util.Log

import androidx.datastore.preferences.core.PreferencesKt

import app.coroutines.c0_2
import app.coroutines.z_2

import e7.p_2

import k7.i

import kotlin.coroutines.Continuation

import app.photocache.ManifestRepository

import s7.e_2

import settings.FirstMigrationEdit
import settings.SecondMigrationEdit
import datastore.prefs.ApplicationScope
import datastore.prefs.dataStore

/**
 * State machine. State 1 resumes after migrateWallpapers, 2 after the first settings edit, 3 after
 * the second edit, and 4 after the delay. savedOwner, migratedCount and wallpaperStep carry locals
 * across suspensions.
 */
class MigrationCoroutine(
    val owner: InitializationViewModel,
    continuation: Continuation<*>?
) : i(2, continuation), e_2<Any?, Any?, Any?> {

    lateinit var savedOwner: InitializationViewModel
    var migratedCount = 0
    var wallpaperStep = 0
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return MigrationCoroutine(owner, completion)
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return (create(a as z_2, b as Continuation<*>) as MigrationCoroutine).invokeSuspend(p_2.a)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var self = owner
        val isMigrating = self._isMigrating
        val migrationStatus = self._migrationStatus
        val migrationProgress = self._migrationProgress
        // `step` is read once on entry. Later writes to `state` only matter for the next
        // resumption.
        val step = state

        val unit = p_2.a
        val coroutineSuspended = j7.a_2.COROUTINE_SUSPENDED

        if (step == 0) {
            a.a_2.A(value)
            isMigrating.i(null, java.lang.Boolean.TRUE)
            migrationProgress.i(null, 0.0f)
            migrationStatus.i(null, "Connecting to server...")
        } else if (step < 1 || step > 4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            val count: Int
            val editFlag: Int
            if (step <= 1) {
                val result: Any?
                if (step == 0) {
                    val repository: ManifestRepository = self.manifestRepository
                    val progressCallback = MultiFunction3(self, 0)
                    // `state` is set before the call, so a suspended call resumes into the step-1
                    // path.
                    state = 1
                    result = repository.migrateWallpapers(progressCallback, true, this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    a.a_2.A(value)
                    result = (value as e7.k_2<*>).d
                }

                val throwable = e7.k_2.a(result)
                // On failure, both settings edits and the delay are skipped, and isMigrationNeeded
                // is left unchanged.
                if (throwable != null) {
                    Log.e("InitializationViewModel", "Migration failed", throwable)
                    migrationStatus.h("Update failed: ${throwable.message}")
                    migrationProgress.h(null)
                    isMigrating.i(null, java.lang.Boolean.FALSE)
                    return unit
                }

                count = (result as Number).toInt()
                Log.i("InitializationViewModel", "Migration completed successfully: $count wallpapers")
                migrationStatus.h("Updated $count wallpapers!")
                // Progress shows 1.0 before either settings edit has finished.
                migrationProgress.i(null, 1.0f)
                val settings: ApplicationScope = self.settingsDataStore
                savedOwner = self
                migratedCount = count
                editFlag = 0
                wallpaperStep = 0
                state = 2
                val edited = PreferencesKt.edit(settings.context.dataStore, FirstMigrationEdit(2, null), this)
                if (edited === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else {
                // Resumed after a later suspension point: restore the saved state
                editFlag = wallpaperStep
                count = migratedCount
                self = savedOwner
                a.a_2.A(value)
            }

            if (step <= 2) {
                val settings: ApplicationScope = self.settingsDataStore
                savedOwner = self
                migratedCount = count
                wallpaperStep = editFlag
                state = 3
                // SecondMigrationEdit always runs after FirstMigrationEdit has completed.
                val edited = PreferencesKt.edit(settings.context.dataStore, SecondMigrationEdit(2, null), this)
                if (edited === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            if (step <= 3) {
                savedOwner = self
                migratedCount = count
                wallpaperStep = editFlag
                state = 4
                // The 1000 ms delay keeps the "Updated N wallpapers!" message up for a second
                // before the flags are cleared.
                if (c0_2.j(1000L, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            self._isMigrationNeeded.i(null, java.lang.Boolean.FALSE)
            self._isMigrating.i(null, java.lang.Boolean.FALSE)
            return unit
        } catch (error: Exception) {
            Log.e("InitializationViewModel", "Migration error", error)
            migrationStatus.h("Error: ${error.message}")
            migrationProgress.h(null)
            isMigrating.i(null, java.lang.Boolean.FALSE)
            return unit
        }
    }
}
