package platform

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsNode

/** Stand-in for Compose ui's accessibility state description of a semantics node (internal). */
object NodeDescriptions {
    @JvmStatic
    fun describe(node: SemanticsNode, resources: Resources): Any? = throw UnsupportedOperationException("stand-in")
}
