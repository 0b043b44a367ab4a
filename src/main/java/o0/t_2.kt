package o0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). Bit i of defaults set: the i-th parameter takes its default. */
object t_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(title: ComposableContent, modifier: Modifier?, navigationIcon: ComposableContent?, actions: ComposableContent?,
          expandedHeight: Float, windowInsets: WindowInsets, colors: TopAppBarColors, composer: Composer, changed: Int,
          defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            TopAppBar(
                title.content(),
                modifier ?: Modifier,
                navigationIcon?.content() ?: {},
                { if (actions != null) actions.content1<RowScope>()(this) },
                if (default(4)) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
                windowInsets,
                colors,
            )
        }
    }
}
