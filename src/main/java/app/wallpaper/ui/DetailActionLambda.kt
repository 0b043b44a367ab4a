package app.wallpaper.ui

/** The confirmation gallery's top-bar action: kind 0 stores the first preferences from the ratings. */
class DetailActionLambda(private val viewModel: DetailViewModel?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel?.initializePreferences()
    }
}
