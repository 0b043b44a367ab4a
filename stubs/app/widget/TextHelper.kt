package widget

import android.graphics.Typeface

/** Stand-in for AppCompat's AppCompatTextHelper (internal): applies a loaded font. */
class TextHelper {
    fun applyTypeface(typeface: Typeface): Unit = throw UnsupportedOperationException("stand-in")
}
