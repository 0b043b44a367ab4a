package f5

import android.graphics.drawable.Drawable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Stand-in for Coil-compose's AsyncImagePainter (its R8 name) as k0 kind 6 reads it: u holds the
 * image loader, p the content scale, j turns a drawable into a painter.
 */
abstract class o_2 {
    abstract val u: State<Any?>
    abstract val p: ContentScale

    abstract fun j(drawable: Drawable): Painter
}

/** Stand-in for the painter's target / size resolver that k0 kind 6 sets on the request. */
class k_2(painter: o_2)

/** Stand-in for AsyncImagePainter.State.Success. */
class h_2(painter: Painter, result: p5.o_2)

/** Stand-in for AsyncImagePainter.State.Error. */
class f_2(painter: Painter?, result: p5.e_2)
