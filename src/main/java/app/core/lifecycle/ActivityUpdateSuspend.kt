package app.core.lifecycle

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity

class ActivityUpdateSuspend(
    val target: Any?,
    val enabled: Boolean,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // When disabling before the callback has started while it still owns the content, the
            // content is cancelled. The old isEnabled value is read here, before it is overwritten
            // below.
            0 -> {
                val backCallback = target as RetryingBackCallback
                val z = enabled
                if (!z && !backCallback.started) {
                    if (backCallback.isEnabled) {
                        val content = backCallback.callback
                        if (content != null) {
                            content.cancel()
                        }
                    }
                }
                // The setter notifies the enabled-changed callback on every call, whether enabling or
                // disabling.
                backCallback.isEnabled = z
            }
            else -> {
                val activity = target as MainActivity
                val z = enabled
                // Both bars always get the same style. Enabled picks the dark style, otherwise the
                // light one.
                activity.enableEdgeToEdge(
                    if (z) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT
                    ),
                    if (z) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT
                    )
                )
            }
        }
        return Unit
    }
}
