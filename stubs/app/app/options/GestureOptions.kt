package app.options

/** Stand-in for foundation's internal drag options that observeScroll hands to its gesture block. */
class GestureOptions
