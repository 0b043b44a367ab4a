package engagement;

import java.io.Serializable;
import java.util.ArrayList;

import e7.k_2;
import app.coroutine.a_2;
import k7.c_2;

/**
 * Resume state for HistoryLoader.load, keeping one ArrayList across a suspension.
 */
public final class LoadContinuation extends c_2 {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final HistoryLoader this$0;

    public LoadContinuation(HistoryLoader historyLoader, c_2 continuation) {
        super(continuation);
        this.this$0 = historyLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable load = this.this$0.load(this);
        // Only a finished result is wrapped in k_2; the suspension marker is returned as is.
        return load == a_2.COROUTINE_SUSPENDED ? load : new k_2(load);
    }
}
