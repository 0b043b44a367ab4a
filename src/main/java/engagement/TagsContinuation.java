package engagement;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for PreferencesStore.getTags, keeping one List across a suspension; resumes by
 * re-entering getTags with this.
 */
public final class TagsContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final PreferencesStore this$0;

    public TagsContinuation(PreferencesStore preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTags(null, this);
    }
}
