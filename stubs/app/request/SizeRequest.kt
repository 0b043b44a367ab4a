package request

/** Stand-in for the request a [display.size.SizeProvider] sizes; no member is read. */
interface SizeRequest
