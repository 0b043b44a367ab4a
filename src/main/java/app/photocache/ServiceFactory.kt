/*
 * Implements a zero-argument function whose body is chosen by the integer kind, so one class can
 * back many lazy initializers. Each branch casts target to the type it expects, so a mismatched
 * target fails with ClassCastException only when invoke runs. Kind 6 builds an SQLiteOpenHelper,
 * and the else branch wraps a response body's source so that reads pass through ProgressSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.photocache

import android.database.sqlite.SQLiteOpenHelper
import app.wallpaper.network.ProgressResponseBody
import app.wallpaper.network.ProgressSource
import kotlinx.coroutines.channels.ReceiveChannel
import okio.RealBufferedSource
import java.io.File

/**
 * Lazily evaluated initializer; [kind] selects which value is computed from [target].
 */
class ServiceFactory(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // This is the same directory as WallpaperRepositoryImpl.cacheDir, and it is created if
            // missing.
            0 -> {
                val repository = target as WallpaperRepositoryImpl
                return File(repository.context.cacheDir, "wallpapers")
                    .apply {
                        if (!exists()) {
                            mkdirs()
                        }
                    }
            }
            1 -> {
                (target as u.b0_2).M?.invoke()
                // Returns true whether or not the function was present, since the null-safe call
                // simply skips it when it is absent.
                return true
            }
            2 -> {
                val canvas = target as u.f1_2
                val animatedSize = b2.f_2.i(canvas, u.a1_2.a) as u.k_2?
                canvas.C = animatedSize
                canvas.D = if (animatedSize != null) {
                    u.j_2(animatedSize.a, animatedSize.b, animatedSize.c, animatedSize.d)
                } else {
                    null
                }
                return Unit
            }
            3 -> {
                val drawingController = target as u2.b_2
                val firstSubmittedId = (drawingController.f.value as j1.e_2).a
                // 9205357640488583168L packs two NaN floats, i.e. an unspecified value.
                return if (firstSubmittedId == 9205357640488583168L || j1.e_2.e(firstSubmittedId)) {
                    null
                } else {
                    drawingController.d.G(firstSubmittedId)
                }
            }
            4 -> {
                // tryReceive does not suspend, and getOrNull turns an empty or closed channel into
                // null.
                return (target as ReceiveChannel<*>).tryReceive().getOrNull() as v.j0_2?
            }
            5 -> {
                return (target as v.f1_2).q
            }
            6 -> {
                val manager = target as v4.g_2
                val name = manager.e
                // A non-null name with the flag set puts the database file under noBackupFilesDir.
                // Otherwise the bare name is passed on, and a null name gives SQLiteOpenHelper an
                // in-memory database.
                val helper: SQLiteOpenHelper = if (name != null && manager.g) {
                    val file = File(manager.d.noBackupFilesDir, name)
                    v4.f_2(manager.d, file.absolutePath, l9.a0_2(29), manager.f, manager.h)
                } else {
                    v4.f_2(manager.d, manager.e, l9.a0_2(29), manager.f, manager.h)
                }
                // Write-ahead logging is configured before the helper is returned, so it is set
                // before any database is opened through the helper.
                helper.setWriteAheadLoggingEnabled(manager.j)
                return helper
            }
            7 -> {
                return u6.a_2(target as u6.b_2, 1)
            }
            else -> {
                // Every kind other than 0 through 7 lands here.
                val body = target as ProgressResponseBody
                val source = body.delegate.source()
                // Each read through the returned buffered source goes through ProgressSource
                // before it reaches the delegate's source.
                return RealBufferedSource(ProgressSource(source, body))
            }
        }
    }
}
