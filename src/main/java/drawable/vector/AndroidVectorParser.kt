/*
 * Wraps an XML pull parser for vector drawable attributes, keeping a float buffer and collecting
 * the configuration-change flags of every TypedArray read through it. Equality and hashing use the
 * parser and those flags.
 */
package drawable.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.ThemeMode
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

internal class AndroidVectorParser(parser: XmlResourceParser) {
    @JvmField
    val parser: XmlPullParser = parser

    // Working buffer with room for 64 float values
    @JvmField
    val buffer = ThemeMode(12, false).apply { floats = FloatArray(64) }

    @JvmField
    var config = 0

    fun readFloatAttribute(array: TypedArray, attr: String, index: Int, defaultValue: Float): Float {
        // Presence is checked in the XML itself, so when the attribute is absent defaultValue is
        // returned without reading array.
        val value = if (TypedArrayUtils.hasAttribute(parser, attr)) array.getFloat(index, defaultValue) else defaultValue
        addConfigurations(array.changingConfigurations)
        return value
    }

    fun addConfigurations(configurations: Int) {
        // Bitwise or accumulates the flags, which are never cleared.
        config = config or configurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (parser != other.parser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        return parser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }
}
