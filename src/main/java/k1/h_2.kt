package k1

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

/** An Android path effect as Compose's PathEffect. */
fun h_2(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
