package app.mapping

/** Stand-in for LinkAnnotation.Url as the saver restores it; no member is read. */
class j_2
