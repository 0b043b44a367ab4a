package app.mapping

/** Stand-in for TextLinkStyles as the saver restores it; no member is read. */
class f0_2
