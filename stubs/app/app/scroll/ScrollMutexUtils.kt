package app.scroll

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType

/** Stand-in for Compose foundation's private awaitScrollEvent, which MutexContinuation resumes. */
object ScrollMutexUtils {
    /** Waits for the next pointer event of type Scroll. */
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitEvent(): PointerEvent {
        var event: PointerEvent
        do {
            event = awaitPointerEvent()
        } while (event.type != PointerEventType.Scroll)
        return event
    }
}
