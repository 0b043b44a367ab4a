/*
 * Wraps an upstream Flow so that each collection runs through a new SlotState. The SlotState is
 * built from the caller's collector, the database, the emitInitial flag and the onEmit callback.
 * Upstream values reach the caller only by way of that wrapper.
 */
package app.db;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConnectionFlow implements Flow {
    public final boolean emitInitial;
    public final Function1 onEmit;
    public final Flow upstream;
    public final RoomDatabase tracker;

    public ConnectionFlow(Flow upstream, RoomDatabase tracker, boolean emitInitial, Function1 onEmit) {
        this.upstream = upstream;
        this.tracker = tracker;
        this.emitInitial = emitInitial;
        this.onEmit = onEmit;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new wrapper is made for each collect call, so separate collections never share one
        // SlotState instance.
        SlotState slotState = new SlotState(collector, this.tracker, this.emitInitial, this.onEmit);
        Object objCollect = this.upstream.collect(slotState, continuation);
        // The suspension marker must go back unchanged so the caller's coroutine suspends; any
        // other upstream result becomes Unit, because collect completes with no value.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
