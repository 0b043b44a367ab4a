package o0

import androidx.compose.material3.Typography
import androidx.compose.material3.MaterialTheme
import compose.node.ComposeHelpers
import androidx.compose.ui.text.TextStyle
import compose.node.LocalKey

/** LocalTypography, read as the lowered code reads it: as an [i6]. */
object j6_2 {
    @JvmField val a: LocalKey = object : LocalKey {
        override fun read(composer: androidx.compose.runtime.Composer): Any? = i6(ComposeHelpers.read(composer) { MaterialTheme.typography })
    }
}

/** Typography's styles under the lowered code's field names. */
class i6(@JvmField val typography: Typography) {
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
    @JvmField val titleStyle: TextStyle = typography.titleLarge
}
