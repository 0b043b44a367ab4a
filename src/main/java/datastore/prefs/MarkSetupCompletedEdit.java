/*
 * Suspend lambda that marks setup as done by setting SettingsDataStore.setupCompleted to true in a
 * MutablePreferences. invoke calls create to get a fresh copy bound to the preferences passed in,
 * then runs that copy's body at once. The body rethrows a failed result before writing and always
 * finishes in one step, returning Unit.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MarkSetupCompletedEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      MarkSetupCompletedEdit edit = new MarkSetupCompletedEdit(2, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((MarkSetupCompletedEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      prefs.set(SettingsDataStore.setupCompleted, true);
      return Unit.INSTANCE;
   }

   /**
    * Arity 2 matches the (preferences, continuation) pair that Function2.invoke receives.
    */
   public MarkSetupCompletedEdit(int arity, Continuation completion) {
      super(arity, completion);
   }
}
