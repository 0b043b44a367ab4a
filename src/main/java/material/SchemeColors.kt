package material

import androidx.compose.material3.ColorScheme

/** ColorScheme's colors as packed values, as the lowered code reads them from [ColorSchemeLocals.colors]. */
class SchemeColors(@JvmField val scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.primary.value.toLong()
    @JvmField val secondaryContainer: Long = scheme.secondaryContainer.value.toLong()
    @JvmField val background: Long = scheme.background.value.toLong()
    @JvmField val error: Long = scheme.error.value.toLong()
    @JvmField val errorContainer: Long = scheme.errorContainer.value.toLong()
}
