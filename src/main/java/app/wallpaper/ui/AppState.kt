package app.wallpaper.ui

/**
 * Progress of "Start Using Vanderwaals" (the onboarding files also call it StartState):
 * not started, starting with the current step, started, or failed with [ErrorState].
 */
sealed class AppState

/** The button has not been pressed yet. */
data object NotStartedState : AppState() {
    override fun toString(): String = "NotStarted"
}

/** Settings are saved and the changes scheduled; the onboarding can go on to main. */
data object StartedState : AppState() {
    override fun toString(): String = "Started"
}
