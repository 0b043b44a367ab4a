package app.ui.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compose.lambda.ComposableContent
import compose.node.Composer

/** Button, TextButton and IconButton under the names some lowered files call them by (o0.v2_2's b, j and f). */
object Buttons {
    @JvmStatic
    fun Button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
               elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
               content: ComposableContent, composer: Composer, changed: Int, defaults: Int) =
        o0.v2_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer,
            changed, defaults)

    @JvmStatic
    fun TextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                   elevation: ButtonElevation?, content: ComposableContent, composer: Composer, changed: Int,
                   defaults: Int) =
        o0.v2_2.j(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults)

    @JvmStatic
    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
                   interactionSource: MutableInteractionSource?, content: ComposableContent, composer: Composer,
                   changed: Int, defaults: Int) =
        o0.v2_2.f(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
