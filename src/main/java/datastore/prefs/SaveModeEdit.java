/*
 * Writes one captured int when the lambda runs against a MutablePreferences. invoke casts its
 * first argument to MutablePreferences, then uses create to build a bound copy holding the same
 * value and runs that copy's body at once. The body rethrows a failed result before writing.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preference edit that writes one captured int under SettingsDataStore.setupOption.
 */
public final class SaveModeEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final int value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveModeEdit edit = new SaveModeEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveModeEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // Unlike the version-setting edits, this leaves setupOptionVersion as it is.
      prefs.set(SettingsDataStore.setupOption, this.value);
      return Unit.INSTANCE;
   }

   public SaveModeEdit(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
