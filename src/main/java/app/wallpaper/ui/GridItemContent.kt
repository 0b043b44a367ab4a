package app.wallpaper.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * A style carousel's grid item (scope, index, composer, changed): the style's card, drawn by the
 * lowered ComposeContentLambda case 1; a tap hands the style to [onSelect].
 */
data class GridItemContent(val styles: List<*>, val onSelect: (Any?) -> Any?, val isDark: Boolean) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        val style = styles[index as Int]
        ComposeHelpers.emit(Composer.of(composer)) {
            Card(onClick = { onSelect(style) }, modifier = Modifier.aspectRatio(1f), shape = RoundedCornerShape(16.dp)) {
                Box { ComposeContentLambda(1, style, isDark).invoke(this, Composer(currentComposer), 0) }
            }
        }
        return Unit
    }
}
