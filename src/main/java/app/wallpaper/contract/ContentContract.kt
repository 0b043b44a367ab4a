package app.wallpaper.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.core.misc.SynchronousResult
import app.permission.PermissionUtils
import com.bumptech.glide.d_2
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity

/**
 * Kind 0 opens content of the given MIME type; any other kind requests the given permission.
 */
class ContentContract(val kind: Int) : d_2() {

    override fun r(context: MainActivity, input: String): Intent {
        return when (kind) {
            0 -> {
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(input)
            }

            else -> {
                // These action and extra names are the ones the AndroidX permission-request
                // contract uses, so the result carries the matching grant-results extra read in I.
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))
            }
        }
    }

    override fun A(
        context: MainActivity,
        input: String
    ): SynchronousResult? {
        if (kind == 0) {
            return null
        }
        // A permission that is already granted is answered at once without launching; null means
        // the intent is launched.
        return SynchronousResult(0x0E)
            .takeIf { PermissionUtils.checkSelfPermission(context, input) == 0 }
    }

    override fun I(intent: Intent?, resultCode: Int): Any? {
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
