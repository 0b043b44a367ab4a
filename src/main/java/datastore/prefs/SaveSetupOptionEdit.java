/*
 * Suspend lambda that turns on SettingsDataStore.autoChangeEnabled and stores the captured int
 * under setupOption in one MutablePreferences. invoke uses create to build a bound copy and runs
 * its body at once. The body rethrows a failed result before either write.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveSetupOptionEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final int value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveSetupOptionEdit edit = new SaveSetupOptionEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveSetupOptionEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // autoChangeEnabled is forced to true whatever value is being saved, and setupOptionVersion
      // is not written.
      prefs.set(SettingsDataStore.autoChangeEnabled, true);
      prefs.set(SettingsDataStore.setupOption, this.value);
      return Unit.INSTANCE;
   }

   public SaveSetupOptionEdit(int value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
