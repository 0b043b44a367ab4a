package transition

/** Stand-in: the enter/exit phases (Compose animation's EnterExitState). */
enum class ExitPhase { PreEnter, Visible, PostExit }
