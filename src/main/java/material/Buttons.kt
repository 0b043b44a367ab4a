package material

import compose.node.Composer

/** TextButton, under the name some lowered files call it by (app.ui.material.Buttons.TextButton). */
object Buttons {
    @JvmStatic
    fun button(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
               shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
               elevation: androidx.compose.material3.ButtonElevation?, content: compose.lambda.ComposableContent,
               composer: Composer, changed: Int, defaults: Int) =
        app.ui.material.Buttons.TextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer,
            changed, defaults)
}
