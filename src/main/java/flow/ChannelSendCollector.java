/*
 * Forwards each emitted flow value into a producer's channel through send, so emitting suspends
 * whenever send does.
 */
package flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ChannelSendCollector implements FlowCollector {

    public final SendChannel channel;
    /**
     * Takes a ProducerScope but stores it as a SendChannel.
     */
    public ChannelSendCollector(ProducerScope channel) {
        // The scope is kept only through its SendChannel side, so only send is used here.
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object send = channel.send(value, continuation);
        // The suspended marker is passed through; a completed send reports Unit.
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }
}
