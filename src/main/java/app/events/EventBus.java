/*
 * Lets producers broadcast Interaction events to every active collector of events, either
 * suspending through publish or firing without waiting through tryPublish.
 */
package app.events;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Шина событий на буферизированном потоке (буфер 16, при переполнении отбрасываются старые).
 */
public final class EventBus {

    public final MutableSharedFlow events;

    public EventBus() {
        // Replay 0: a collector that subscribes later sees none of the earlier events.
        this.events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    }

    public final Object publish(Interaction event, Continuation continuation) {
        Object result = events.emit(event, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryPublish(Interaction event) {
        // The result of tryEmit is dropped; with DROP_OLDEST it succeeds even on a full buffer.
        events.tryEmit(event);
    }
}
