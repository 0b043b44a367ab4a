package app.flow;

import androidx.room.o_2;
import androidx.room.p_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation extends ContinuationImpl {
    public final p_2 owner;

    public Object result;
    public int label;

    public o_2 group;

    public SourceCollectContinuation(p_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed result and sets the sign bit of label before re-entering owner.collect.
     * The group survives the suspension here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
