package app.scroll

/** Stand-in for the pointer-input scope that observeScroll's gesture loop runs in. */
class ExitPhase
