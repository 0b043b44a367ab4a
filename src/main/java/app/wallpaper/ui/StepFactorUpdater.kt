package app.wallpaper.ui

class StepFactorUpdater(
    val isEnabled: Boolean,
    val isHighlighted: Boolean,
    val state: ManifestViewModel,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val provider = p1 as String
        val action = p2 as String
        var targetPct = p3 as Float

        // With both stages running, github progress fills the first half and the rest the second half.
        if (isEnabled && isHighlighted) {
            // With both stages on, 0.4 from github becomes 0.2 and 0.4 from any other provider
            // becomes 0.7.
            targetPct = if (provider == "github") {
                targetPct * 0.5f
            } else {
                0.5f + targetPct * 0.5f
            }
        }

        val progressFlow = state._state
        progressFlow.value = LoadingState(action, targetPct)
        return Unit
    }
}
