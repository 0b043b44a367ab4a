package o0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Typography's styles under the lowered code's field names. */
class i6(@JvmField val typography: Typography) {
    @JvmField val d: TextStyle = typography.headlineLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
    @JvmField val titleStyle: TextStyle = typography.titleLarge
}
