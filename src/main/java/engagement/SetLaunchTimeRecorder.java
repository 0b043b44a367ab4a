/*
 * Writes one launch timestamp under LAUNCH_TIME_KEY in a MutablePreferences, as a two-argument
 * suspend block: create binds a copy to the preferences, invoke runs it, and invokeSuspend does
 * the write.
 */
package engagement;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SetLaunchTimeRecorder extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Copied into every instance that create makes, so each run stores the time given at
     * construction.
     */
    public final long launchTimeMillis;

    public Object preferences;

    public SetLaunchTimeRecorder(long launchTimeMillis, Continuation continuation) {
        super(2, continuation);
        this.launchTimeMillis = launchTimeMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetLaunchTimeRecorder setLaunchTimeRecorder = new SetLaunchTimeRecorder(
                this.launchTimeMillis,
                continuation);
        setLaunchTimeRecorder.preferences = obj;
        return setLaunchTimeRecorder;
    }

    /**
     * Discards the value from invokeSuspend and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ((SetLaunchTimeRecorder) create(preferences,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Fails before the write if obj is a failed Result, which leaves the key unchanged.
        ResultKt.throwOnFailure(obj);
        mutablePreferences.set(EngagementRepository.LAUNCH_TIME_KEY,
                new Long(this.launchTimeMillis));
        return Unit.INSTANCE;
    }
}
