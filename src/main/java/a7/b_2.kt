package a7

import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import compose.node.ComposeHelpers
import compose.node.Composer

/** landscapist-glide's GlideImage(imageModel, modifier, ..., imageOptions, ...); the parts left null take their defaults. */
object b_2 {
    @JvmStatic
    fun a(imageModel: () -> Any?, modifier: Modifier?, component: Any?, requestBuilder: Any?, requestOptions: Any?,
          requestListener: Any?, imageOptions: ImageOptions?, onImageStateChanged: Any?, loading: Any?, success: Any?,
          failure: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            GlideImage(imageModel = imageModel, modifier = modifier ?: Modifier, imageOptions = imageOptions ?: ImageOptions())
        }
    }
}
