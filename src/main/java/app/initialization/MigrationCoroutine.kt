/*
 * Runs the wallpaper migration as a hand-written resumable state machine, started by SuspendTask
 * type 1 with the view model as owner. A fresh run publishes a starting status and calls
 * migrateWallpapers with a MigrationProgress callback. On success it applies
 * MigrateModeVersionEdit, then StopAutoChangeEdit, waits one second and clears the migration
 * flags. Before each suspending call it saves the state field and the needed locals, so the next
 * invokeSuspend resumes at the following step; editSettings runs a DataStore edit on the same
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.initialization

import android.util.Log

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

import app.photocache.ManifestRepository

import datastore.prefs.MigrateModeVersionEdit
import datastore.prefs.StopAutoChangeEdit
import datastore.prefs.SettingsDataStore
import datastore.prefs.dataStore

class MigrationCoroutine(
    val owner: InitializationViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    lateinit var savedOwner: InitializationViewModel
    var migratedCount = 0
    var wallpaperStep = 0
    /**
     * 0 means a fresh start; 1 to 4 mean waiting on migrateWallpapers, the first edit, the second
     * edit or the delay, in that order. Any other value makes invokeSuspend throw.
     */
    var state = 0

    /**
     * Each launch gets a new instance, so the state and saved fields start at zero.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MigrationCoroutine(owner, completion) as Continuation<Unit>
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        return (create(a as CoroutineScope, b as Continuation<*>) as MigrationCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        var self = owner
        val isMigrating = self._isMigrating
        val migrationStatus = self._migrationStatus
        val migrationProgress = self._migrationProgress
        val step = state

        val coroutineSuspended = COROUTINE_SUSPENDED

        if (step == 0) {
            value.getOrThrow()
            isMigrating.value = true
            migrationProgress.value = 0.0f
            migrationStatus.value = "Connecting to server..."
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
                    val progressCallback = MigrationProgress(self)
                    // State moves to 1 before the call, so if the call suspends, the resumed value
                    // holds its Result and lands in the else branch below.
                    state = 1
                    result = repository.migrateWallpapers(progressCallback, true, this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    value.getOrThrow()
                    result = value.getOrThrow()
                }

                // A failed Result from migrateWallpapers is reported as "Update failed: <message>"
                // and ends the run; a thrown exception goes to the catch block and is shown as
                // "Error: <message>" instead.
                val throwable = (result as Result<*>).exceptionOrNull()
                if (throwable != null) {
                    Log.e("InitializationViewModel", "Migration failed", throwable)
                    migrationStatus.value = "Update failed: ${throwable.message}"
                    migrationProgress.value = null
                    isMigrating.value = false
                    return Unit
                }

                // The success value must be a Number; for 12 the status becomes "Updated 12
                // wallpapers!" with progress 1.0.
                count = (result.getOrNull() as Number).toInt()
                Log.i("InitializationViewModel", "Migration completed successfully: $count wallpapers")
                migrationStatus.value = "Updated $count wallpapers!"
                migrationProgress.value = 1.0f
                val settings: SettingsDataStore = self.settingsDataStore
                savedOwner = self
                migratedCount = count
                editFlag = 0
                wallpaperStep = 0
                state = 2
                // With state 2, a suspended edit resumes through the else branch, which restores
                // count and owner from the fields and continues at the second edit.
                val edited = editSettings(settings, MigrateModeVersionEdit(2, null), this)
                if (edited === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else {
                // Resumed after a later suspension point: restore the saved state
                editFlag = wallpaperStep
                count = migratedCount
                self = savedOwner
                // A failed edit or delay rethrows here and is reported by the catch block.
                value.getOrThrow()
            }

            if (step <= 2) {
                val settings: SettingsDataStore = self.settingsDataStore
                savedOwner = self
                migratedCount = count
                wallpaperStep = editFlag
                state = 3
                // StopAutoChangeEdit always runs after MigrateModeVersionEdit has completed.
                val edited = editSettings(settings, StopAutoChangeEdit(2, null), this)
                if (edited === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // The delay sits between the success status and clearing the flags, so the "Updated"
            // message and isMigrating = true stay published for one second.
            if (step <= 3) {
                savedOwner = self
                migratedCount = count
                wallpaperStep = editFlag
                state = 4
                if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Only this success path clears isMigrationNeeded; both failure paths leave it as it
            // was.
            self._isMigrationNeeded.value = false
            self._isMigrating.value = false
            return Unit
        } catch (error: Exception) {
            Log.e("InitializationViewModel", "Migration error", error)
            migrationStatus.value = "Error: ${error.message}"
            migrationProgress.value = null
            isMigrating.value = false
            return Unit
        }
    }
}

/** Runs a settings edit on the store's preferences as a suspend call resumed through [continuation]. */
private fun editSettings(settings: SettingsDataStore, edit: Any, continuation: Continuation<*>): Any? {
    // startCoroutineUninterceptedOrReturn runs the edit on the caller's continuation and returns
    // COROUTINE_SUSPENDED if it suspends; the caller's invokeSuspend is then resumed later with
    // the edit's result.
    @Suppress("UNCHECKED_CAST")
    val block: suspend () -> Any? = { settings.context.dataStore.edit(edit as suspend (MutablePreferences) -> Unit) }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
