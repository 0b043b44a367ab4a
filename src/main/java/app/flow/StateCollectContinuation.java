/*
 * Saves the state of a suspended collect on a StateFlowImpl: the flow, its collector, a Job, the
 * StateFlowSlot in use and the first value seen. Resuming stores the result, sets the sign bit of
 * the label and calls the owner's collect again with this object.
 */
package app.flow;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class StateCollectContinuation extends ContinuationImpl {
    public final StateFlowImpl owner;

    public Object result;
    public int label;

    public StateFlowImpl stateFlow;
    public FlowCollector collector;
    public Job slotList;
    public StateFlowSlot slot;
    public Object first;

    public StateCollectContinuation(StateFlowImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value that collect returns is thrown away.
        owner.collect(null, this);
        // Whatever collect does, the resumed call always tells its caller that the coroutine
        // suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
