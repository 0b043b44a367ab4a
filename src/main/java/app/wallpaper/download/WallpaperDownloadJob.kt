/*
 * Bridges a Glide image request into a coroutine producer channel, and runs a drag-gesture loop
 * for a scroll exit phase. runProducer stores the producer scope on the host, builds a typed
 * request with the model, options and two listeners, sizes it when possible, starts it into the
 * host, then suspends until the channel closes. observeScroll passes gesture handling to
 * forEachGesture and, on cancellation, signals DragCancelled to the view model's channel.
 */
package app.wallpaper.download

import android.util.Log
import app.callbacks.DispatchCallback
import app.callbacks.DispatchingFunction0
import app.gestures.DragCancelled
import app.gestures.DragDefaults
import app.gestures.DragGestureBlock
import app.gestures.DragHandler
import app.gestures.MainViewModel
import app.image.PackedSize
import app.image.ResourceRef
import app.options.GestureOptions
import app.pointer.forEachGesture
import app.scroll.ExitPhase
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import cleanup.CleanupHolder
import engagement.WallpaperAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class WallpaperDownloadJob {

    suspend fun runProducer(
        producerScope: ProducerScope<Any>,
        host: CleanupHolder,
        requestManager: RequestManager,
        requestType: RequestType,
        model: ResourceRef,
        options: ResourceRef,
        listener: ResourceRef,
        size: PackedSize
    ) {
        // Set before the request is started below, so the host already holds the scope when
        // loading begins.
        host.producerScope = producerScope
        val successCallback = SuccessCallback(producerScope, DispatchCallback(host, 1))

        // Decode type by the request type's position: drawable, bitmap or GIF
        @Suppress("UNCHECKED_CAST")
        val typedBuilder = when (requestType.ordinal) {
            0 -> requestManager.asDrawable()
            1 -> requestManager.asBitmap()
            2 -> requestManager.asGif()
            else -> throw NoWhenBranchMatchedException()
        } as RequestBuilder<Any>
        var builder = typedBuilder
            .load(model.value)
            .apply(options.value as BaseRequestOptions<*>)
            .addListener(successCallback)
            .addListener(listener.value as SuccessCallback)

        // Width is packed into the high 32 bits, height into the low 32 bits
        val packed = size.packedValue
        val width = (packed shr 32).toInt()
        // Override only when both halves are positive; e.g. packed 0x0000078000000438 gives 1920
        // by 1080, while a zero or negative half keeps the request's default sizing.
        if (width > 0) {
            val height = (packed and 0xffffffffL).toInt()
            if (height > 0) {
                builder = builder.override(width, height)!!
            }
        }
        builder.into(host)
        // Suspends until the channel is closed, so the producer stays alive while the request can
        // still deliver results; the request is cleared on close.
        producerScope.awaitClose { requestManager.clear(host) }
    }

    suspend fun observeScroll(
        scope: CoroutineScope,
        item: ExitPhase,
        mainViewModel: MainViewModel,
        options: GestureOptions,
        dispatch: DispatchingFunction0,
        firstHandler: DragHandler,
        secondHandler: DragHandler,
        callback: () -> Any?
    ) {
        try {
            val state = mainViewModel.state
            val threshold = DragDefaults.threshold
            // Created once outside the loop, so every gesture handled by the block shares this
            // single reference.
            val sharedRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            forEachGesture(item, DragGestureBlock(secondHandler, sharedRef, state, options, callback, firstHandler, dispatch, null))
        } catch (e: CancellationException) {
            mainViewModel.channel?.trySend(DragCancelled)
            // Rethrow only when this scope itself was cancelled; if it is still active, the
            // cancellation is absorbed and the method returns normally.
            if (!scope.isActive) throw e
        }
    }
}
