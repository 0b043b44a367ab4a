package app.initialization

import android.os.Build
import android.util.Log

import androidx.lifecycle.viewModelScope

import app.coroutines.c0_2
import app.coroutines.z_2

import e7.p_2

import f7.u_2

import feature.FeatureLaunchTask
import feature.FeatureViewModel

import java.io.IOException
import java.util.ArrayList

import k7.i

import kotlin.coroutines.Continuation

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import me.eldevia.vanderwaals.service.WallpaperChangeService

import okio.blackholeSink
import okio.buffer

import org.json.JSONArray

import repository.PlaylistStore

import s7.e_2

import z2.v_2

/**
 * One coroutine body shared by seven unrelated tasks. `type` picks the branch in create, invoke
 * and invokeSuspend, and `target` must be the class that branch casts to, or a ClassCastException
 * is thrown.
 */
class SuspendTask(
    val type: Int,
    val target: Any,
    continuation: Continuation<*>?
) : i(2, continuation), e_2<Any?, Any?, Any?> {

    /**
     * Any type outside 0..5 falls through to the WallpaperChangeService branch, so a new task
     * needs its own number in all three `when` blocks.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (type) {
            0 -> SuspendTask(0, target as InitializationViewModel, completion) as Continuation<*>
            1 -> SuspendTask(1, target as FeatureViewModel, completion) as Continuation<*>
            2 -> SuspendTask(2, target as h5.e_2, completion) as Continuation<*>
            3 -> SuspendTask(3, target as PlaylistStore, completion) as Continuation<*>
            4 -> SuspendTask(4, target as MainActivity, completion) as Continuation<*>
            5 -> SuspendTask(5, target as v_2, completion) as Continuation<*>
            else -> SuspendTask(6, target as WallpaperChangeService, completion) as Continuation<*>
        }
    }

    /**
     * Only types 2 and 3 pass the body's result back. Type 3 must do this because its result is
     * the playlist list. The others always return p_2.a.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        val scope = a as z_2
        val cont = b as Continuation<*>
        return when (type) {
            0 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
                p_2.a
            }
            1 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
                p_2.a
            }
            2 -> (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
            3 -> (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
            4 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
                p_2.a
            }
            5 -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
                p_2.a
            }
            else -> {
                (create(scope, cont) as SuspendTask).invokeSuspend(p_2.a)
                p_2.a
            }
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (type) {
            0 -> return (DismissMigrationTask(target as InitializationViewModel) as e_2<Any?, Any?, Any?>).invoke(null, this)
            1 -> {
                a.a_2.A(value)
                val self = target as FeatureViewModel
                c0_2.w(self.viewModelScope, null, null, FeatureLaunchTask(self, null), 3)
                return p_2.a
            }
            2 -> {
                a.a_2.A(value)
                val self = target as h5.e_2
                // The checks and the writes to q, r and m all happen while holding the target's
                // monitor. Other code synchronized on the same object cannot interleave with them.
                synchronized(self) {
                    if (!self.o || self.p) p_2.a
                    else {
                        try {
                            self.F()
                        } catch (error: IOException) {
                            self.q = true
                        }

                        try {
                            // L() runs only once l reaches 2000. If it fails, r is set and m is
                            // replaced by a sink that discards everything, so later writes to m do
                            // not throw.
                            if (self.l >= 2000) self.L()
                        } catch (error: IOException) {
                            self.r = true
                            self.m = blackholeSink().buffer()
                        }
                    }
                }
                return p_2.a
            }
            3 -> {
                a.a_2.A(value)
                val prefs = PlaylistStore.getPrefs(target as PlaylistStore)
                val json = prefs.getString("playlist_ids", null)

                // A missing key yields u_2.d, not null.
                if (json == null) {
                    return u_2.d
                }

                return try {
                    val jsonArray = JSONArray(json)
                    val result = ArrayList<String>()
                    for (index in 0 until jsonArray.length()) {
                        result.add(jsonArray.getString(index))
                    }
                    result
                } catch (ignored: Exception) {
                    u_2.d
                }
            }
            4 -> {
                a.a_2.A(value)
                val self = target as MainActivity
                val hasShownRationale = self.showStoragePermissionDialog
                // From API 33 (Android 13), image access uses READ_MEDIA_IMAGES. Older versions
                // use READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= 33) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
                val permissionResult = a.a_2.i(self, permission)
                if (permissionResult == 0) {
                    Log.d("MainActivity", "Storage permission already granted")
                    self.onStoragePermissionGranted()
                } else if (self.shouldShowRequestPermissionRationale(permission)) {
                    hasShownRationale.setValue(true)
                } else {
                    hasShownRationale.setValue(true)
                }
                return p_2.a
            }
            5 -> {
                a.a_2.A(value)
                val dialog = target as v_2
                dialog.show()
                return p_2.a
            }
            else -> {
                a.a_2.A(value)
                val self = target as WallpaperChangeService
                self.stopSelf()
                return p_2.a
            }
        }
    }
}
