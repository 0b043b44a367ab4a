package compat

import android.content.Context
import android.content.Intent

/** ContextCompat.startActivity under the name the copies use. */
object ContextHelpers {
    @JvmStatic
    fun launch(context: Context, intent: Intent) {
        androidx.core.content.ContextCompat.startActivity(context, intent, null)
    }
}
