/*
 * A suspending edit block for the settings store that turns automatic changes off and clears the
 * paused flag. invoke builds a fresh instance through create, which stores the preferences
 * argument, then runs its body, which writes both keys and returns Unit.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StopAutoChangeEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend casts it back to MutablePreferences.
    */
   public Object preferences;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      StopAutoChangeEdit edit = new StopAutoChangeEdit(2, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((StopAutoChangeEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      // Rethrows a failure passed in as the resume result before any key is written.
      ResultKt.throwOnFailure(result);
      prefs.set(SettingsDataStore.autoChangeEnabled, false);
      prefs.set(SettingsDataStore.autoChangePaused, false);
      return Unit.INSTANCE;
   }

   public StopAutoChangeEdit(int arity, Continuation completion) {
      super(arity, completion);
   }
}
