package app.analytics;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import me.eldevia.vanderwaals.data.entity.UserPreferences;

/**
 * Combines the preferences and two lists into one result.
 */
public final class PreferenceSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public UserPreferences preferences;
    public List liked;
    public List disliked;

    public PreferenceSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        UserPreferences p12 = (UserPreferences) p1;
        List p22 = (List) p2;
        List p32 = (List) p3;
        // Each call builds a fresh instance bound to the given continuation. The values therefore
        // go onto the new object's fields and never onto this one.
        PreferenceSuspendLambda preferenceSuspendLambda = new PreferenceSuspendLambda(4, (Continuation) p4);
        preferenceSuspendLambda.preferences = p12;
        preferenceSuspendLambda.liked = p22;
        preferenceSuspendLambda.disliked = p32;
        return preferenceSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UserPreferences uPrefs = this.preferences;
        List liked = this.liked;
        List disliked = this.disliked;
        // throwOnFailure runs before the Triple is built. The values are packed in the order
        // preferences, liked, disliked, which readers of the result depend on.
        ResultKt.throwOnFailure($result);
        return new Triple(uPrefs, liked, disliked);
    }
}
