package app.core.lifecycle

import activity.BarStyle
import activity.EdgeToEdgeHelper
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import saveable.SharedLambda

class ActivityUpdateSuspend(
    val target: Any?,
    val enabled: Boolean,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // When disabling before the callback has started while it still owns the content, the
            // content is cancelled. The old owner value is read here, before it is overwritten
            // below.
            0 -> {
                val backCallback = target as RetryingBackCallback
                val z = enabled
                if (!z && !backCallback.started) {
                    if (backCallback.owner) {
                        val content = backCallback.content
                        if (content != null) {
                            content.cancel()
                        }
                    }
                }
                backCallback.owner = z
                // The callback is notified on every call, whether enabling or disabling.
                val callback = backCallback.callback
                if (callback != null) {
                    callback.invoke()
                }
            }
            else -> {
                val activity = target as MainActivity
                val z = enabled
                // Both bars always get the same style. Enabled picks the (2, 10) pair, otherwise
                // (1, 9).
                EdgeToEdgeHelper.enable(
                    activity,
                    if (z) BarStyle(2, SharedLambda(10)) else BarStyle(
                        1,
                        SharedLambda(9)
                    ),
                    if (z) BarStyle(2, SharedLambda(10)) else BarStyle(
                        1,
                        SharedLambda(9)
                    )
                )
            }
        }
        return Unit
    }
}
