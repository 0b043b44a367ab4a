package v4

import android.content.Context

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (internal), whose lazy helper
 * ServiceFactory kind 6 builds: d = context, e = name, f = callback, g = use no-backup directory,
 * h = allow data loss on recovery, j = write-ahead logging.
 */
class g_2(
    @JvmField val d: Context,
    @JvmField val e: String?,
    @JvmField val f: Any?,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val j: Boolean,
)
