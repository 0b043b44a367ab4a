package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import compose.node.Composer

/** Icon, under the name some lowered files call it by (the same call as o0.o1_2.b). */
object IconKt {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             changed: Int, defaults: Int) = o0.o1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}
