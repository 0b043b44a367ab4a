package engagement;

import me.eldevia.vanderwaals.data.entity.UserPreferences;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import viewmodel.ViewModelDependencies;

/**
 * Resume state for ViewModelDependencies.initializePreferences, keeping the UserPreferences and one int
 * across a suspension.
 */
public final class PreferencesContinuation extends ContinuationImpl {
    public UserPreferences L$0;
    public int I$0;
    public Object result;
    public int label;
    public final ViewModelDependencies this$0;

    public PreferencesContinuation(ViewModelDependencies viewModelDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModelDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object loadPreferences = this.this$0.initializePreferences(null
                , null, null, this);
        // Only a finished value is wrapped in a Result; the suspension marker passes through unchanged.
        return loadPreferences == CoroutineSingletons.COROUTINE_SUSPENDED ? loadPreferences : Coroutines.success(
                loadPreferences);
    }
}
