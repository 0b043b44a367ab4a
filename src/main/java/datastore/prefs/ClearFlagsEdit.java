package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Resets active and paused to false. It captures no value, so every instance writes the same
 * thing.
 */
public final class ClearFlagsEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      // Arity 2 is passed explicitly here, matching the two-argument invoke.
      ClearFlagsEdit edit = new ClearFlagsEdit(2, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((ClearFlagsEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      // A failed result is rethrown before either flag changes.
      ResultKt.throwOnFailure(result);
      // The keys are set to false, not removed, so they stay present afterwards.
      prefs.set(ApplicationScope.active, false);
      prefs.set(ApplicationScope.paused, false);
      return Unit.INSTANCE;
   }

   public ClearFlagsEdit(int arity, Continuation completion) {
      super(arity, completion);
   }
}
