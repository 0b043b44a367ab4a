/*
 * Suspension frame for a call on the y0_2 owner, saving the label, the last result and an offset
 * between resumptions.
 */
package app.scroll;

import androidx.room.y0_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffsetContinuation extends ContinuationImpl {

    public int label;
    public final y0_2 owner;
    public Object result;
    public long offset;

    public OffsetContinuation(y0_2 p_owner, ContinuationImpl completion) {
        super(completion);
        owner = p_owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume bit, then re-enters the owner with zero offsets and this frame.
        label |= 0x80000000;
        return owner.a(0L, 0L, this);
    }
}
