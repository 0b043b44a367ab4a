/*
 * Increments the launch and session counters in a MutablePreferences and stamps the last launch
 * time, as a two-argument suspend block. create builds a fresh instance bound to the preferences
 * passed in, invoke runs that instance once, and invokeSuspend makes the edit and logs the new
 * totals.
 */
package engagement;

import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LaunchCountRecorder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long launchTimeMillis;

    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences and reads from it, so it
     * must be filled before invokeSuspend runs.
     */
    public Object preferences;

    public LaunchCountRecorder(long launchTimeMillis, Continuation continuation) {
        super(2, continuation);
        this.launchTimeMillis = launchTimeMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchCountRecorder launchCountRecorder = new LaunchCountRecorder(
                this.launchTimeMillis,
                continuation);
        launchCountRecorder.preferences = obj;
        return launchCountRecorder;
    }

    /**
     * The value from invokeSuspend is dropped, so callers always get Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ((LaunchCountRecorder) create(preferences,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if obj is a failed Result, before any key is written.
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) mutablePreferences.get(EngagementRepository.LAUNCH_COUNT_KEY);
        // A missing key counts as 0, so a first launch stores 1, and a stored 4 becomes 5.
        int intValue = 1 + (num != null ? num
                .intValue() : 0);
        mutablePreferences.set(EngagementRepository.LAUNCH_COUNT_KEY, new Integer(intValue));
        mutablePreferences.set(EngagementRepository.LAST_LAUNCH_KEY,
                new Long(this.launchTimeMillis));
        Integer storedSessions = (Integer) mutablePreferences.get(EngagementRepository.SESSION_COUNT_KEY);
        // Uses the same missing-as-0 rule, so each completed run raises both counters by one.
        int sessionCount = 1 + (storedSessions != null ? storedSessions
                .intValue() : 0);
        mutablePreferences.set(EngagementRepository.SESSION_COUNT_KEY, new Integer(sessionCount));
        Log.d("UserEngagementTracker",
                "App launch recorded: " + intValue + " total launches, " + sessionCount + " sessions");
        return Unit.INSTANCE;
    }
}
