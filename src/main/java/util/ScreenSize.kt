package util

import android.content.Context
import android.util.Size

/** The display's size in pixels, as the resources report it for the current orientation. */
fun getScreenSize(context: Context): Size {
    val metrics = context.resources.displayMetrics
    return Size(metrics.widthPixels, metrics.heightPixels)
}
