package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public EmitCollector collector;
    public Object value;
    public int label;
    public final EmitCollector owner;

    public EmitContinuation(EmitCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resuming stores the value, sets the sign bit of label and calls owner.emit again with a null
     * value.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
