package app.wallpaper.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

/**
 * Kind 0 opens content of the given MIME type; any other kind requests the given permission.
 */
class ContentContract(val kind: Int) : ActivityResultContract<String, Any?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return when (kind) {
            0 -> {
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(input)
            }

            else -> {
                // These action and extra names are the ones the AndroidX permission-request
                // contract uses, so the result carries the matching grant-results extra read in parseResult.
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Any?>? {
        if (kind == 0) {
            return null
        }
        // A permission that is already granted is answered at once without launching; null means
        // the intent is launched.
        return SynchronousResult<Any?>(true)
            .takeIf { ContextCompat.checkSelfPermission(context, input) == 0 }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (kind) {
            0 -> intent.takeIf { resultCode == Activity.RESULT_OK }?.data
            else -> {
                // False on cancel, missing intent or missing results; otherwise true if the single
                // requested permission was granted.
                intent != null && resultCode == Activity.RESULT_OK &&
                        intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                            ?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
            }
        }
    }
}
