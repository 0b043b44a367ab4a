package intents

import android.content.Context
import android.content.Intent

/** Stand-in for the R8-merged intent builder that CallbackRunner kind 2 starts (which screen it opens is not in the tree). */
object IntentFactory {
    @JvmStatic
    fun create(context: Context): Intent = throw UnsupportedOperationException("stand-in")
}
