package flow;

import app.channel.EventChannel;
import app.channel.LiveEventTarget;
import app.coroutine.CoroutineIntrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ChannelSendCollector implements FlowCollector {

    public final EventChannel channel;
    /**
     * Takes a LiveEventTarget but stores it as an EventChannel.
     */
    public ChannelSendCollector(LiveEventTarget channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object send = channel.send(value, continuation);
        // Emitting suspends whenever send suspends; otherwise the result is Unit.
        return send == CoroutineIntrinsics.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }
}
