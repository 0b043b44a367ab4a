package app.core.lifecycle

import androidx.activity.OnBackPressedCallback
import app.ui.flow.StateSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for activity-compose's private OnBackInstance, under the name the decompiled
 * RetryingBackCallback (PredictiveBackHandler's callback) gives it: the channel the back events go
 * into ([sink]), whether it was started by a predictive gesture ([active]), and [cancel].
 */
class DispatcherProvider(
    scope: CoroutineScope,
    @JvmField var active: Boolean,
    onBack: Any?,
    callback: OnBackPressedCallback,
) {
    private val channel = Channel<Any?>(Channel.BUFFERED)

    @JvmField val sink: StateSink = object : StateSink {
        override fun register(event: Any?) {
            channel.trySend(event)
        }

        override fun reset(cause: Throwable?) {
            channel.close(cause)
        }
    }

    fun cancel() {
        channel.cancel()
    }
}
