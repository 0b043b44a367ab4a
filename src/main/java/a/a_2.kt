package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An R8-merged holder of statics: built icons' caches (d: Filled.Close, f) and a material icon (o); g
 * stands in for the library's suspend function (internal) that k0 kind 4 runs on its receiver and
 * captured value (and q1_2 kind 18).
 */
object a_2 {
    @JvmField var d: ImageVector? = null
    @JvmField var f: ImageVector? = null

    /** The space style's icon, Icons.Filled.RocketLaunch. */
    @JvmStatic
    fun o(): ImageVector = Icons.Filled.RocketLaunch

    suspend fun g(receiver: e0.c_2, captured: b0.m_2): Any? = throw UnsupportedOperationException("stand-in")

    /** The same stand-in as q1_2 kind 18 calls it, on u.g0_2 with no captured value. */
    suspend fun g(receiver: u.g0_2, captured: b0.m_2?): Any? = throw UnsupportedOperationException("stand-in")
}
