package f5

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import compose.node.Composer

/** Stand-in for Coil-compose's LocalImageLoader (a). */
object z_2 {
    @JvmField val a = staticCompositionLocalOf<e5.g_2?> { null }
}

/** Stand-in for AsyncImagePainter.Companion: f its DefaultTransform. */
object b_2 {
    @JvmField val f: (Any?) -> Any? = { it }
}

/** Stand-in for the AsyncImage model state: the request, its equality delegate and the loader. */
class r_2(request: p5.i, modelEquality: Any?, imageLoader: e5.g_2?)

/** Stand-in for AsyncImage (a) and its default model equality delegate (b). */
object q_2 {
    @JvmField val b: Any? = null

    @JvmStatic
    fun a(state: r_2, modifier: Modifier, transform: (Any?) -> Any?, alignment: Alignment, contentScale: ContentScale,
          alpha: Float, composer: Composer, changed: Int, defaults: Int): Unit = throw UnsupportedOperationException("stand-in")
}
