/*
 * Packs seven suspend-lambda bodies into one class, with type choosing the body and target holding
 * its receiver. The bodies dismiss or start the migration for the view model, run a synchronized
 * step on h5.e_2, read saved playlist ids, check storage permission, show a dialog and stop the
 * wallpaper service. create copies type and target into a fresh instance, and invoke runs it at
 * once with a successful Unit result. Apart from type 0, no body suspends; type 1 starts
 * MigrationCoroutine as a separate coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.initialization

import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.ArrayList

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlin.coroutines.Continuation

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import me.eldevia.vanderwaals.service.WallpaperChangeService

import okio.BlackholeSink
import okio.RealBufferedSink

import org.json.JSONArray

import repository.PlaylistStore

import android.app.Dialog
class SuspendTask(
    val type: Int,
    val target: Any,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Any type from 6 up is rebuilt as type 6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (type) {
            0 -> SuspendTask(0, target as InitializationViewModel, completion) as Continuation<Unit>
            1 -> SuspendTask(1, target as InitializationViewModel, completion) as Continuation<Unit>
            2 -> SuspendTask(2, target as h5.e_2, completion) as Continuation<Unit>
            3 -> SuspendTask(3, target as PlaylistStore, completion) as Continuation<Unit>
            4 -> SuspendTask(4, target as MainActivity, completion) as Continuation<Unit>
            5 -> SuspendTask(5, target as Dialog, completion) as Continuation<Unit>
            else -> SuspendTask(6, target as WallpaperChangeService, completion) as Continuation<Unit>
        }
    }

    /**
     * Only types 2 and 3 pass the body's result back. Type 3 must do this because its result is
     * the playlist list. The others always return Unit.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        // The scope is only cast; none of the bodies uses it.
        val scope = a as CoroutineScope
        val cont = b as Continuation<*>
        return when (type) {
            0 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
            3 -> (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
            4 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (type) {
            // Type 0 passes this task as the continuation to DismissMigrationTask and returns that
            // call's result unchanged, though invoke then replaces it with Unit.
            0 -> return (DismissMigrationTask(target as InitializationViewModel) as (Any?, Any?) -> Any?).invoke(null, this)
            1 -> {
                value.throwOnFailure()
                val self = target as InitializationViewModel
                // Returns right after launching, so this task finishes before the migration does;
                // the migration is tied to viewModelScope, not to this coroutine.
                self.viewModelScope.launch(block = MigrationCoroutine(self, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            2 -> {
                value.throwOnFailure()
                val self = target as h5.e_2
                // The body runs under the target's monitor and does nothing when o is false or p
                // is true.
                synchronized(self) {
                    if (!self.o || self.p) Unit
                    else {
                        // An IOException from F only sets q; the second step still runs.
                        try {
                            self.F()
                        } catch (error: IOException) {
                            self.q = true
                        }

                        try {
                            // L runs only once l is 2000 or more. If it throws, r is set and m is
                            // swapped for a buffered sink over an okio BlackholeSink, so later
                            // writes to m are discarded.
                            if (self.l >= 2000) self.L()
                        } catch (error: IOException) {
                            self.r = true
                            self.m = RealBufferedSink(BlackholeSink())
                        }
                    }
                }
                return Unit
            }
            3 -> {
                value.throwOnFailure()
                val prefs = PlaylistStore.getPrefs(target as PlaylistStore)
                // The ids are stored as a JSON array string, so ["a","b"] gives [a, b]; a missing
                // key gives an empty list.
                val json = prefs.getString("playlist_ids", null)

                if (json == null) {
                    return emptyList<String>()
                }

                return try {
                    val jsonArray = JSONArray(json)
                    val result = ArrayList<String>()
                    for (index in 0 until jsonArray.length()) {
                        result.add(jsonArray.getString(index))
                    }
                    result
                } catch (ignored: Exception) {
                    // Any parse error returns an empty list and drops the ids already read.
                    emptyList<String>()
                }
            }
            4 -> {
                value.throwOnFailure()
                val self = target as MainActivity
                val hasShownRationale = self.firstPermissionState
                // API 33 and up ask for READ_MEDIA_IMAGES; older versions ask for
                // READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= 33) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
                val permissionResult = ContextCompat.checkSelfPermission(self, permission)
                // 0 is PackageManager.PERMISSION_GRANTED, and only then does the flow move on to
                // the exact-alarm check. Both other branches set firstPermissionState to true, so
                // whether a rationale is due does not change the result.
                if (permissionResult == 0) {
                    Log.d("MainActivity", "Storage permission already granted")
                    self.checkExactAlarmPermission()
                } else if (self.shouldShowRequestPermissionRationale(permission)) {
                    hasShownRationale.value = true
                } else {
                    hasShownRationale.value = true
                }
                return Unit
            }
            5 -> {
                value.throwOnFailure()
                val dialog = target as Dialog
                dialog.show()
                return Unit
            }
            else -> {
                value.throwOnFailure()
                val self = target as WallpaperChangeService
                self.stopSelf()
                return Unit
            }
        }
    }
}
