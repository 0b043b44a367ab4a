/*
 * A composable lambda that builds Glide RequestOptions inside its own replace group. With
 * useSizeModifier set it loads the source at full size and then applies TargetSizeTransformation
 * with widthPx and heightPx; otherwise it returns default options.
 */
package app.detail

import androidx.compose.runtime.Composer
import com.bumptech.glide.request.RequestOptions
import imaging.TargetSizeTransformation

class SizedModifierLambda(
    val useSizeModifier: Boolean,
    val widthPx: Int,
    val heightPx: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        p2 as Int
        // The group is closed on both branches before the options are returned.
        composer.startReplaceGroup(-1655116900)
        val options =
            if (useSizeModifier) {
                // Int.MIN_VALUE asks Glide for the original image size
                RequestOptions()
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .transform(TargetSizeTransformation(widthPx, heightPx))
            } else {
                RequestOptions()
            }
        composer.endReplaceGroup()
        return options
    }
}
