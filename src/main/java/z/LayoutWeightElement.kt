package z

import androidx.compose.ui.Modifier

/** LayoutWeightElement(weight, fill), the weight modifier of a Row or Column child (its constructor is internal). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = u0_2.b(Modifier, weight, fill)
