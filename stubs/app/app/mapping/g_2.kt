package app.mapping

/** Stand-in for Compose text's saved-state annotation type (internal enum AnnotationType), in its order. */
enum class g_2 { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
