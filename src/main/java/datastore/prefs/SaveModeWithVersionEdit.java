/*
 * Suspend lambda that stores the captured int under SettingsDataStore.setupOption and sets
 * setupOptionVersion to 2 in the same MutablePreferences. invoke obtains a copy bound to the
 * preferences through create and runs its body immediately. The body rethrows a failed result
 * before either write.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveModeWithVersionEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final int value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveModeWithVersionEdit edit = new SaveModeWithVersionEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveModeWithVersionEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      prefs.set(SettingsDataStore.setupOption, this.value);
      // Both keys are written in one edit, so this lambda never stores the option without also
      // writing version 2.
      prefs.set(SettingsDataStore.setupOptionVersion, 2);
      return Unit.INSTANCE;
   }

   public SaveModeWithVersionEdit(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
