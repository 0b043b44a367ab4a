package app.persistence

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The about page's first action (AboutAction 0): the app's info page in the system settings. */
object ContextTask {
    @JvmStatic
    fun perform(context: Context): Any {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
        return Unit
    }
}
