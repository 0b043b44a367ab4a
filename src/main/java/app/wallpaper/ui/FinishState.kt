package app.wallpaper.ui

/** The finish button's state: [Finishing] while the setup is being finished. */
sealed interface FinishState {
    data object Finishing : FinishState
}
