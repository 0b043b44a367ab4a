package app.gestures

import kotlinx.coroutines.channels.SendChannel

/**
 * Stand-ins for foundation's internal drag gesture node as the decompiled pointer-input loop
 * (WallpaperDownloadJob.observeScroll) uses it: its state and event channel (MainViewModel), the
 * drag callbacks (DragHandler), the per-gesture block (DragGestureBlock), the cancel event
 * (DragCancelled) and the touch-slop default (DragDefaults).
 */
class MainViewModel(@JvmField val state: Any?) {
    @JvmField var channel: SendChannel<Any?>? = null
}

fun interface DragHandler {
    fun handle(value: Any?): Any?
}

class DragGestureBlock(
    @JvmField val onDrag: DragHandler,
    @JvmField val sharedRef: Any?,
    @JvmField val state: Any?,
    @JvmField val options: Any?,
    @JvmField val callback: () -> Any?,
    @JvmField val onStart: DragHandler,
    @JvmField val dispatch: () -> Any?,
    @JvmField val continuation: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
    }
}

object DragCancelled

object DragDefaults {
    @JvmField val threshold: Float = 0f
}
