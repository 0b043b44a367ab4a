package textstyle

/** Stand-in for compose-ui's TextDecoration with its mask (internal). */
class TextDecoration(@JvmField val mask: Int)

/** Stand-in for compose-ui's TextIndent with both indents packed as TextUnit values. */
class TextIndent(@JvmField val firstLine: Long, @JvmField val restLine: Long)

/** Stand-in for compose-ui's BaselineShift (a value class) boxed around its multiplier. */
class BaselineShift(@JvmField val multiplier: Float)
