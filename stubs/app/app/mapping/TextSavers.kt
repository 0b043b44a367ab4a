package app.mapping

import androidx.compose.runtime.saveable.SaverScope

/** Stand-in for compose-ui's AnnotatedString as its saver reads it: the text and its annotations (internal). */
class MappingEntry(@JvmField val text: String, @JvmField val annotations: List<Any?>?)

/** Stand-in for compose-ui's LinkAnnotation as its saver reads it. */
class LinkAnnotation(@JvmField val value: String, @JvmField val styles: Any?)

/** Stand-in for an AnnotatedString.Range the annotation-list saver stores. */
class LayoutChild

/** Stand-in for compose-ui's TextRange (a value class) boxed around its packed start and end. */
class TextRange(@JvmField val packedValue: Long)

/** Stand-in for compose-ui's text savers (internal): save runs a saver in a scope; the savers by kind. */
object MappingSet {
    @JvmField val annotationsSaver: Any? = null
    @JvmField val textUnitSaver: Any? = null
    @JvmField val stylesSaver: Any? = null
    @JvmField val annotationRangeSaver: Any? = null
    @JvmField val colorSaver: Any? = null
    @JvmField val offsetSaver: Any? = null

    @JvmStatic
    fun save(value: Any?, saver: Any?, scope: SaverScope): Any? = throw UnsupportedOperationException("stand-in")
}
