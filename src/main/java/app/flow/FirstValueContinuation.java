/*
 * Saves the result and label of a suspended call on an o_2 group. Resuming stores the result, sets
 * the sign bit of the label and calls the group's method a again with 0 and this continuation.
 */
package app.flow;

import androidx.room.o_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FirstValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final o_2 group;

    public FirstValueContinuation(o_2 group, Continuation completion) {
        super(completion);
        this.group = group;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return group.a(0, this);
    }
}
