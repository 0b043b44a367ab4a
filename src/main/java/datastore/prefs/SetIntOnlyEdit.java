/*
 * Captures one int and writes it when run against a MutablePreferences. invoke casts its first
 * argument, uses create to build a bound copy holding the same int, and runs that copy's body
 * immediately. The body rethrows a failed result before the write.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preference edit that stores the captured int under SettingsDataStore.setupOption and nothing else.
 */
public final class SetIntOnlyEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final int value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SetIntOnlyEdit edit = new SetIntOnlyEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetIntOnlyEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // Neither setupOptionVersion nor autoChangeEnabled is touched here.
      prefs.set(SettingsDataStore.setupOption, this.value);
      return Unit.INSTANCE;
   }

   public SetIntOnlyEdit(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
