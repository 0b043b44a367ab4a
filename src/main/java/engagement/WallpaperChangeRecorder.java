/*
 * Adds one to the wallpaper change counter in a MutablePreferences and logs the new total, as a
 * suspend block that captures no state of its own. create binds a new instance to the preferences,
 * and invoke runs it once.
 */
package engagement;

import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class WallpaperChangeRecorder extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; it must be non-null when invokeSuspend runs, because it is dereferenced
     * there.
     */
    public Object preferences;

    /**
     * create always passes arity 2, which matches the two arguments that invoke takes.
     */
    public WallpaperChangeRecorder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WallpaperChangeRecorder wallpaperChangeRecorder = new WallpaperChangeRecorder(2,
                continuation);
        wallpaperChangeRecorder.preferences = obj;
        return wallpaperChangeRecorder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ((WallpaperChangeRecorder) create(preferences,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows a failed Result before the counter is read.
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) mutablePreferences.get(EngagementRepository.WALLPAPER_CHANGE_KEY);
        // An absent counter reads as 0, so the first change stores 1, and a stored 9 becomes 10.
        int intValue = (num != null ? num
                .intValue() : 0) + 1;
        mutablePreferences.set(EngagementRepository.WALLPAPER_CHANGE_KEY, new Integer(intValue));
        Log.d("UserEngagementTracker", "Wallpaper change recorded: " + intValue + " total");
        return Unit.INSTANCE;
    }
}
