package z

import androidx.compose.foundation.layout.WindowInsets

/** WindowInsets(0, 0, 0, 0): no insets (the bar's modifier pads for the status bar itself). */
class c0_2 : WindowInsets by WindowInsets(0, 0, 0, 0)
