package o0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/** TopAppBarDefaults.topAppBarColors(containerColor). */
object f6_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): TopAppBarColors =
        ComposeHelpers.read(composer.real) { TopAppBarDefaults.topAppBarColors(containerColor = color(containerColor)) }
}
