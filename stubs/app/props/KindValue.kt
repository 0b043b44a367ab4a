package props

import androidx.compose.ui.semantics.Role

/** Stand-in for the boxed Role (internal form) that a semantics block captured. */
class KindValue(val value: Role)
