package engagement;

import k7.c_2;

/**
 * Resume state for PreferencesStore.getName, keeping one String across a suspension; resumes by
 * re-entering getName with this.
 */
public final class NameContinuation extends c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final PreferencesStore this$0;

    public NameContinuation(PreferencesStore preferencesStore, c_2 continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getName(null, this);
    }
}
