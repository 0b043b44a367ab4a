package app.core.misc

import android.content.Context

/** Stand-in for the library object DownloadProgress kind 0 builds over a context; none of its members is called. */
class Holder(@JvmField val context: Context, @JvmField val kind: Int)
