package app.scroll

/** Stand-in for the scroll scope Compose foundation's ScrollingLogic flings in; no member is read. */
interface k1_2
